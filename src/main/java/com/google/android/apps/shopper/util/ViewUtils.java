/*
 * Static helpers for custom views: text bounds and widths from a Paint, and scaling from dip to
 * pixels.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Measures text and converts sizes for custom views.
 */
public final class ViewUtils {
  private ViewUtils() {}

  /** The height in pixels of the text's bounds in the paint. */
  public static int getTextHeight(String text, Paint paint) {
    Rect bounds = new Rect();
    // The height is that of the glyphs actually drawn, so "ace" measures shorter than "Ag" in the
    // same paint.
    paint.getTextBounds(text, 0, text.length(), bounds);
    return bounds.height();
  }

  /** The width in pixels of the text in the paint; null text is 0 wide. */
  public static int getTextWidth(String text, Paint paint) {
    return text == null ? 0 : Math.round(paint.measureText(text));
  }

  public static int dipToPixels(Context context, int dip) {
    // Multiplies dip by the screen density and rounds. 3 dip at density 1.5 gives 4.5, which
    // rounds to 5 pixels.
    return Math.round(dip * context.getResources().getDisplayMetrics().density);
  }
}
