package com.google.android.apps.shopper.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.apps.shopper.ShopperApplication;

/**
 * Wraps native YUV 4:2:0 semi-planar conversions.
 */
public final class ImageUtils {

  static {
    try {
      // If loading fails, the error is logged with the classpath and build info, then rethrown, so
      // the class fails to initialize.
      System.loadLibrary("shopperimageutils-3");
    }
    catch (LinkageError ex) {
      Log.e("ImageUtils", ex.toString());
      String classpath = System.getProperty("java.class.path");
      Log.e("ImageUtils", "Classpath: " + classpath);
      Log.e("ImageUtils", ShopperApplication.getBuildInfo());
      throw ex;
    }
  }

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
  public static native void convertYUV420SPToARGB8888(byte[] input,
      int[] output, int width, int height, boolean halfSize);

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
  public static native byte[] convertYUV420SPToJPEG(byte[] data, int width,
      int height, int quality, boolean halfSize);
}
