/*
 * Answers whether a tag logs at a level by passing straight to LogUtil.
 */
package com.google.android.plus1;

/**
 * Whether the +1 screens log at a level (see {@link LogUtil}).
 */
final class LogHelper {
  private LogHelper() {
  }

  static boolean isLoggable(String tag, int level) {
    return LogUtil.isLoggable(tag, level);
  }
}
