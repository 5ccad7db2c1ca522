/*
 * Static conversion from density-independent pixels to pixels using the display density.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;

/**
 * Converts sizes for the screen.
 */
public final class Dimensions {
  private Dimensions() {
  }

  /** The pixels of a size in density-independent pixels, rounded. */
  public static int toPixels(Context context, int dips) {
    // For example, 10 dips at density 1.5 give 15 pixels, and 3 dips at 1.5 give 4.5, which rounds
    // to 5.
    return Math.round(dips * context.getResources().getDisplayMetrics().density);
  }
}
