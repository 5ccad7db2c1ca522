/*
 * Calls its one listener after each draw of the TextView.
 */
package com.google.android.apps.shopper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that tells its listener when it has drawn.
 */
public class DrawListenerTextView extends TextView {
  private OnDrawListener onDrawListener;

  public DrawListenerTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnDrawListener(OnDrawListener onDrawListener) {
    this.onDrawListener = onDrawListener;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The listener runs after the text has been drawn, so it can read the layout of this frame. A
    // null listener is skipped.
    super.onDraw(canvas);
    if (onDrawListener != null) {
      onDrawListener.onDraw(this);
    }
  }
}
