/*
 * Stores a width ratio and a height ratio. When both are positive, it replaces the height spec
 * with an exact height derived from the width, then measures as a FrameLayout.
 */
package com.google.android.apps.shopper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout whose height follows its width at a given ratio; with no ratio set it measures as a
 * plain frame.
 */
public class AspectRatioLayout extends FrameLayout {
  private int ratioWidth;
  private int ratioHeight;

  public AspectRatioLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setRatioWidth(int ratioWidth) {
    this.ratioWidth = ratioWidth;
    // A new ratio changes the measured size, so a new layout pass is requested.
    requestLayout();
  }

  public void setRatioHeight(int ratioHeight) {
    this.ratioHeight = ratioHeight;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (ratioWidth > 0 && ratioHeight > 0) {
      int width = View.MeasureSpec.getSize(widthMeasureSpec);
      // Integer division truncates: width 301 at ratio 4:3 gives 301*3/4 = 225 pixels. The width
      // spec's size is used whatever its mode, so under UNSPECIFIED it may be 0.
      heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
          width * ratioHeight / ratioWidth, View.MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
