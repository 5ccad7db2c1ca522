/*
 * A custom View that lays out its text with a StaticLayout built in onMeasure. It draws that
 * layout upright, or turned 90 degrees by translating and rotating the canvas. Every setter that
 * affects geometry drops the cached layout and requests a new measure, and onDraw draws nothing
 * until onMeasure has rebuilt it. When rotated, the text runs along the view's height, so the
 * width and height specs and the paddings swap roles.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A text view that can show its text turned a quarter turn clockwise, so that it reads along the
 * long side of a screen held in the other orientation.
 */
public final class RotatingTextView extends View {
  private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private CharSequence text = "";
  private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
  private boolean rotated;
  private Layout layout;

  public RotatingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Defaults to 16 sp, converted to pixels through the display metrics.
    setTextSize(16.0f);
  }

  /**
   * Turns the text a quarter turn clockwise, or back upright.
   */
  public void setRotated(boolean rotated) {
    // An unchanged value returns early to avoid a needless remeasure.
    if (this.rotated != rotated) {
      this.rotated = rotated;
      textChanged();
    }
  }

  public void setText(CharSequence text) {
    this.text = (text != null) ? text : "";
    textChanged();
  }

  public void setTextAlignment(Layout.Alignment alignment) {
    this.alignment = alignment;
    textChanged();
  }

  public void setTextColor(int color) {
    paint.setColor(color);
    // A colour change needs only a redraw, not a new layout.
    invalidate();
  }

  /**
   * Sets the text size in scaled pixels.
   */
  public void setTextSize(float size) {
    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
        getResources().getDisplayMetrics()));
    textChanged();
  }

  private void textChanged() {
    layout = null;
    requestLayout();
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The text runs along the width when upright and along the height when rotated.
    int alongSpec = rotated ? heightMeasureSpec : widthMeasureSpec;
    int alongPadding = rotated
        ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
    int acrossPadding = rotated
        ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
    // The width of the whole text on one unwrapped line.
    int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
    // EXACTLY and AT_MOST give the offered length minus padding, and AT_MOST then shrinks that to
    // the one-line width. For example, an AT_MOST offer of 300 with padding 20 and text 120 px
    // wide gives 120.
    int along = (MeasureSpec.getMode(alongSpec) == MeasureSpec.UNSPECIFIED)
        ? textWidth : MeasureSpec.getSize(alongSpec) - alongPadding;
    if (MeasureSpec.getMode(alongSpec) == MeasureSpec.AT_MOST) {
      along = Math.min(along, textWidth);
    }
    // Negative space left by large padding is clamped to 0, and the text wraps at the along
    // length.
    layout = new StaticLayout(text, paint, Math.max(along, 0), alignment, 1.0f, 0.0f, false);
    // The layout's width is the along length passed in, and its height is the total of the wrapped
    // lines.
    int alongSize = layout.getWidth() + alongPadding;
    int acrossSize = layout.getHeight() + acrossPadding;
    setMeasuredDimension(
        resolveSize(rotated ? acrossSize : alongSize, widthMeasureSpec),
        resolveSize(rotated ? alongSize : acrossSize, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (layout == null) {
      return;
    }
    canvas.save();
    if (rotated) {
      // A clockwise quarter turn about this origin makes the text's x run down the view and its
      // lines stack leftwards. The origin therefore goes to the top-right corner inside the
      // padding.
      canvas.translate(getWidth() - getPaddingRight(), getPaddingTop());
      canvas.rotate(90.0f);
    } else {
      canvas.translate(getPaddingLeft(), getPaddingTop());
    }
    layout.draw(canvas);
    canvas.restore();
  }
}
