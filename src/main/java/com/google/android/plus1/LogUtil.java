/*
 * Answers whether a tag logs at a level by asking android.util.Log.
 */
package com.google.android.plus1;

import android.util.Log;

/**
 * Whether the +1 library logs at a level.
 */
public final class LogUtil {
  private LogUtil() {
  }

  public static boolean isLoggable(String tag, int level) {
    return Log.isLoggable(tag, level);
  }
}
