/*
 * Converts the 32 dp account-picture size to pixels.
 */
package com.google.android.plus1;

import android.content.res.Resources;

/**
 * Sizes scaled to the screen's density.
 */
final class DensityUtils {
  /** The size of the account picture, in dp. */
  private static final int ICON_SIZE_DP = 32;

  private DensityUtils() {
  }

  static int getScaledSize(Resources resources) {
    // The added 0.5 rounds to the nearest pixel: density 1.33 gives 42.56 + 0.5, which casts to
    // 43.
    return (int) (ICON_SIZE_DP * resources.getDisplayMetrics().density + 0.5f);
  }
}
