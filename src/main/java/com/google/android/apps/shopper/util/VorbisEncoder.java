package com.google.android.apps.shopper.util;

/**
 * The VorbisEncoder class provides methods to encode short[] data to Ogg/Vorbis
 * format. The methods are implemented in a native library.
 *
 */
public final class VorbisEncoder {

  private static final String LIB_NAME = "shoppervorbisencoder-2";
  static {
    System.loadLibrary(LIB_NAME);
  }

  /**
   * Initializes the encoder.
   *
   * @param channels Number of channels.
   * @param samplerate Sample rate in Hz.
   * @param quality Vorbis quality parameter.
   *
   * @return a byte[] containing the Ogg/Vorbis headers
   */
  public static native byte[] init(int channels, int samplerate, float quality);

  /**
   * Encodes short[] data to Ogg/Vorbis format.
   *
   * @param data short[] containing the sample data
   * @param numberOfSamplesToBeWritten number of sample frames.
   *
   * @return a byte[] containing the encoded data
   */
  public static native byte[] encodeData(short data[], int numberOfSamplesToBeWritten);

  /**
   * Cleanup the encoder.
   *
   * @return a typed byte[] contain the marker for the end of the bitstream
   */
  public static native byte[] close();
}
