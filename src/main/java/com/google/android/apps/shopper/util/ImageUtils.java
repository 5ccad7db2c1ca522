package com.google.android.apps.shopper.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * YUV 4:2:0 semi-planar (NV21) conversions of camera frames.
 */
public final class ImageUtils {

  private ImageUtils() {}

  /**
   * Converts YUV420 semi-planar data to ARGB 8888 data using the supplied
   * width and height.
   * 
   * @param input
   *          The array of YUV 4:2:0 input data.
   * @param output
   *          A pre-allocated array for the ARGB 8:8:8:8 output data.
   * @param width
   *          The width of the input image.
   * @param height
   *          The height of the input image.
   * @param halfSize
   *          If true, downsample to 50% in each dimension, otherwise not.
   */
  public static void convertYUV420SPToARGB8888(byte[] input,
      int[] output, int width, int height, boolean halfSize) {
    int step = halfSize ? 2 : 1;
    int outWidth = width / step;
    int outHeight = height / step;
    int frameSize = width * height;
    for (int row = 0; row < outHeight; row++) {
      int y0 = row * step;
      int vuRow = frameSize + (y0 >> 1) * width;
      for (int col = 0; col < outWidth; col++) {
        int x0 = col * step;
        int y = Math.max((input[y0 * width + x0] & 0xff) - 16, 0);
        int vu = vuRow + (x0 & ~1);
        int v = (input[vu] & 0xff) - 128;
        int u = (input[vu + 1] & 0xff) - 128;
        int y1192 = 1192 * y;
        int r = clamp(y1192 + 1634 * v);
        int g = clamp(y1192 - 833 * v - 400 * u);
        int b = clamp(y1192 + 2066 * u);
        output[row * outWidth + col] = 0xff000000 | (r << 16) | (g << 8) | b;
      }
    }
  }

  private static int clamp(int value) {
    return Math.min(Math.max(value, 0), 262143) >> 10;
  }

  public static Bitmap toBitmap(byte[] nv21, int width, int height,
      boolean halfSize) {
    // With halfSize, a 640x480 frame gives 320x240, or 76800 pixels; odd sizes round down.
    int numPixels = width * height;
    if (halfSize) {
      numPixels = (width >> 1) * (height >> 1);
    }

    int[] pixels = new int[numPixels];
    convertYUV420SPToARGB8888(nv21, pixels, width, height, halfSize);
    Bitmap bm = Bitmap.createBitmap((halfSize ? width >> 1 : width),
        (halfSize ? height >> 1 : height), Bitmap.Config.ARGB_8888);
    // The stride equals the output width, so rows are packed with no padding.
    bm.setPixels(pixels, 0, width >> (halfSize ? 1 : 0), 0, 0, width >> (halfSize ? 1 : 0),
        height >> (halfSize ? 1 : 0));
    return bm;
  }

  /**
   * Converts YUV 4:2:0 semi-planar frame data into JPEG data.
   * 
   * @param data YUV 3-channel 4:2:0-encoded data.
   * @param width The width of the frame.
   * @param height The height of the frame.
   * @param quality The JPEG quality to use.
   * @param halfSize If true, downsample to 50% in each dimension, otherwise not.
   */
  public static byte[] convertYUV420SPToJPEG(byte[] data, int width,
      int height, int quality, boolean halfSize) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    toBitmap(data, width, height, halfSize).compress(Bitmap.CompressFormat.JPEG, quality, out);
    return out.toByteArray();
  }
}
