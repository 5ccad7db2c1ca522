/*
 * Writes the library's messages under one tag, each only when that tag is loggable at the
 * message's level.
 */
package com.google.android.plus1;

import android.util.Log;

/**
 * The +1 button's log.
 */
final class PlusOneLog {
  private static final String TAG = "PlusOne";

  private PlusOneLog() {
  }

  static void debug(String message) {
    // A null throwable logs the message alone.
    debug(message, null);
  }

  static void debug(String message, Throwable error) {
    if (LogUtil.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, message, error);
    }
  }

  static void info(String message) {
    if (LogUtil.isLoggable(TAG, Log.INFO)) {
      Log.i(TAG, message);
    }
  }
}
