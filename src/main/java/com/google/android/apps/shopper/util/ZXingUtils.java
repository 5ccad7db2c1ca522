package com.google.android.apps.shopper.util;

import android.util.Log;

import com.google.android.apps.shopper.ShopperApplication;
import com.google.zxing.Result;

public final class ZXingUtils {
  
  private static final String LIB_NAME = "shopperzxingutils-4";
  
  private ZXingUtils() {}
  
  static {
    try {
      System.loadLibrary(LIB_NAME);
    } catch (LinkageError e) {
      Log.e("ZXingUtils", e.toString());
      Log.e("ZXingUtils", "Classpath: "+System.getProperty("java.class.path"));
      Log.e("ZXingUtils", ShopperApplication.getBuildInfo());
      throw e;
    }
  }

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
    eightOrThirteenDigitBarcode.getChars(1, 7, eightAsThirteenMiddleSix, 0);
    final char lastDigit = eightAsThirteenMiddleSix[5];

    final StringBuffer out = new StringBuffer(12);
    out.append(eightOrThirteenDigitBarcode.charAt(0));
    switch(lastDigit) {

      case '0':
      case '1':
      case '2':
        out.append(eightAsThirteenMiddleSix, 0, 2);
        out.append(lastDigit);	
        out.append("0000");
        out.append(eightAsThirteenMiddleSix, 2, 3);
        break;

      case '3':
        out.append(eightAsThirteenMiddleSix, 0, 3);
        out.append("00000");
        out.append(eightAsThirteenMiddleSix, 3, 2);
        break;
      case '4':
        out.append(eightAsThirteenMiddleSix, 0, 4);
        out.append("00000");
        out.append(eightAsThirteenMiddleSix[4]);
        break;
      default:
        out.append(eightAsThirteenMiddleSix, 0, 5);
        out.append("0000");
        out.append(lastDigit);
    }
    out.append(eightOrThirteenDigitBarcode.charAt(7));
    return out.toString();
  }

  /**
   * Runs the ZXing barcode decoder on the provided image data.
   * @param image
   *     The provided image.
   * @param width
   *     Image width.
   * @param height
   *     Image height.
   * @param left
   *     The left boundary of the region of interest inside the full image.
   * @param top
   *     The top boundary of the region of interest inside the full image.
   * @param full_width
   *     Width of the *full* image.
   * @param rotate
   *     Rotation in degrees clockwise.  Should be 0, 90, 180 or 270.
   * @return a <code>com.google.zxing.Result</code> object if the ZXing
   *     barcode decoder is able to generate text from the image.
   */
  public static native Result decode(
      byte[] image,
      int width,
      int height,
      int left, int top,
      int full_width,
      int rotate,
      boolean try_harder);
}
