/*
 * Measures with an AT_MOST height large enough for any content, so the GridView sizes itself to
 * all its rows.
 */
package com.google.android.apps.shopper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A grid that does not scroll: it is as tall as all its rows, to sit inside a scrolling view.
 */
public class StaticGridView extends GridView {
  public StaticGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The size field of a MeasureSpec holds 30 bits, so Integer.MAX_VALUE >> 2 is the largest size
    // that leaves the mode bits intact.
    super.onMeasure(widthMeasureSpec,
        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
  }
}
