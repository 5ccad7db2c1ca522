/*
 * Decoding modes of CaptureHandler. Only ZXING and CONGAS count as active.
 */
package com.google.android.apps.shopper.capture;

enum DecoderState {
  ZXING, CONGAS, STOPPED, DONE
}
