/*
 * Tests ZXingUtils: decoding an NV21 camera frame only within a given rectangle, and expanding
 * UPC-E codes to full UPC-A.
 */
package com.google.android.apps.shopper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.util.Arrays;

import org.junit.Test;

public class ZXingUtilsTest {
  private static final int WIDTH = 640;
  private static final int HEIGHT = 480;

  /** An NV21 frame, white, with an EAN-13 drawn at (left, top). */
  static byte[] frameWithBarcode(String ean, int left, int top) {
    // NV21 is 640*480 = 307200 luma bytes followed by half that again for interleaved chroma,
    // 460800 in all. Luma 235 is white and chroma 128 is colourless.
    byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
    Arrays.fill(frame, 0, WIDTH * HEIGHT, (byte) 235);
    Arrays.fill(frame, WIDTH * HEIGHT, frame.length, (byte) 128);
    // The 300x120 code is not clipped, so left + 300 must stay within WIDTH and top + 120 within
    // HEIGHT.
    BitMatrix code = new EAN13Writer().encode(ean, BarcodeFormat.EAN_13, 300, 120);
    for (int y = 0; y < code.getHeight(); y++) {
      for (int x = 0; x < code.getWidth(); x++) {
        if (code.get(x, y)) {
          frame[(top + y) * WIDTH + left + x] = 16;
        }
      }
    }
    return frame;
  }

  @Test
  public void decodesOnlyInsideTheFramingRectangle() {
    byte[] frame = frameWithBarcode("4006381333931", 160, 180);
    Result result = ZXingUtils.decode(frame, WIDTH, HEIGHT, 120, 140, 400, 200, false);
    assertEquals("4006381333931", result.getText());
    assertEquals(BarcodeFormat.EAN_13, result.getBarcodeFormat());

    // This rectangle ends above row 120, while the barcode starts at row 180, so nothing is found.
    assertNull(ZXingUtils.decode(frame, WIDTH, HEIGHT, 0, 0, 400, 120, false));
  }

  @Test
  public void expandsUpcEByItsLastDigit() {
    // The sixth body digit picks the expansion, then the check digit 5 is kept. "01234505" gives 0
    // 12000 00345 5. "01234535" gives 0 12300 00045 5. "01234545" gives 0 12340 00005 5.
    // "01234575" gives 0 12345 00007 5.
    assertEquals("012000003455", ZXingUtils.compactBarcode("01234505"));
    assertEquals("012300000455", ZXingUtils.compactBarcode("01234535"));
    assertEquals("012340000055", ZXingUtils.compactBarcode("01234545"));
    assertEquals("012345000075", ZXingUtils.compactBarcode("01234575"));
  }
}
