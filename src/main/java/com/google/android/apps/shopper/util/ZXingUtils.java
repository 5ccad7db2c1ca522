/*
 * Barcode helpers built on ZXing. One rewrites an eight-digit UPC-E code as its twelve-digit UPC-A
 * form; the other decodes a barcode from a cropped area of a camera frame's luminance.
 */
package com.google.android.apps.shopper.util;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public final class ZXingUtils {
  
  private ZXingUtils() {}

  /**
   * Expands an 8-digit UPC-E code into the 12-digit UPC-A code it stands for.
   * The first digit (number system) and the eighth digit (check digit) are
   * kept; the six digits in between are spread over the manufacturer and
   * product parts and padded with zeros, depending on the last of them.
   *
   * @param eightOrThirteenDigitBarcode
   *      a <code>String</code> of at least eight digits
   * @return a <code>String</code> containing the 12-digit UPC-A code
   */
  public static String compactBarcode(final String eightOrThirteenDigitBarcode)
  {
    final char[] eightAsThirteenMiddleSix = new char[6];
    // Copies digits 1 to 6. Only the first eight characters are ever read, so a longer string's
    // tail is ignored and a shorter string throws.
    eightOrThirteenDigitBarcode.getChars(1, 7, eightAsThirteenMiddleSix, 0);
    final char lastDigit = eightAsThirteenMiddleSix[5];

    final StringBuffer out = new StringBuffer(12);
    out.append(eightOrThirteenDigitBarcode.charAt(0));
    // Example: 04252614 has middle digits 425261, and the last of them, 1, picks the first case.
    // The result is 0, 42, 1, 0000, 526 and check digit 4, that is 042100005264.
    switch(lastDigit) {

      case '0':
      case '1':
      case '2':
        out.append(eightAsThirteenMiddleSix, 0, 2);
        out.append(lastDigit);	
        out.append("0000");
        // append with a char array takes an offset and a length, so this adds the three digits at
        // positions 2 to 4.
        out.append(eightAsThirteenMiddleSix, 2, 3);
        break;

      case '3':
        out.append(eightAsThirteenMiddleSix, 0, 3);
        out.append("00000");
        // The digits at positions 3 and 4 end the product part, after five zeros.
        out.append(eightAsThirteenMiddleSix, 3, 2);
        break;
      case '4':
        out.append(eightAsThirteenMiddleSix, 0, 4);
        out.append("00000");
        // Only the fifth digit remains for the product part; the 4 itself is dropped.
        out.append(eightAsThirteenMiddleSix[4]);
        break;
      default:
        // Digits 5 to 9 go last: all five leading digits, then four zeros, then the last digit
        // itself.
        out.append(eightAsThirteenMiddleSix, 0, 5);
        out.append("0000");
        out.append(lastDigit);
    }
    // The check digit is carried over unchanged, not recomputed.
    out.append(eightOrThirteenDigitBarcode.charAt(7));
    return out.toString();
  }

  /**
   * Runs the ZXing barcode decoder on a rectangle of the provided camera frame.
   * @param image
   *     The frame in YUV 4:2:0 semi-planar form; its luminance plane comes first.
   * @param width
   *     Frame width.
   * @param height
   *     Frame height.
   * @param left
   *     The left boundary of the region of interest inside the full image.
   * @param top
   *     The top boundary of the region of interest inside the full image.
   * @param cropWidth
   *     Width of the region of interest.
   * @param cropHeight
   *     Height of the region of interest.
   * @return a <code>com.google.zxing.Result</code> object if the ZXing
   *     barcode decoder is able to generate text from the image, else null.
   */
  public static Result decode(
      byte[] image,
      int width,
      int height,
      int left, int top,
      int cropWidth,
      int cropHeight,
      boolean try_harder) {
    // Only the luminance bytes inside the crop are read, and the crop must lie within width by
    // height. The final false leaves the image unmirrored.
    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
        image, width, height, left, top, cropWidth, cropHeight, false);
    Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
    if (try_harder) {
      // TRY_HARDER trades speed for a more thorough search; without it the hint map stays empty
      // and the reader uses its defaults.
      hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }
    try {
      // MultiFormatReader tries every format it supports, and HybridBinarizer turns the luminance
      // into black and white using local thresholds.
      return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
    } catch (NotFoundException e) {
      // Finding no barcode is reported as null instead of an exception.
      return null;
    }
  }
}
