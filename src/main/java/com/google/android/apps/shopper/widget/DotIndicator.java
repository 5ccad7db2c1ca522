/*
 * Draws count circles of 3 dip radius, each in a cell four radii wide, with the row centred in the
 * view. setCount and setSelectedDot change what the next draw shows.
 */
package com.google.android.apps.shopper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, with the current page's dot filled.
 */
public class DotIndicator extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float radius;
  private int count;
  private int selected;

  public DotIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    // 3 dip in pixels. At density 2 the radius is 6, so each dot's cell is 24 pixels wide and the
    // view wants 24 pixels of height.
    radius = 3 * context.getResources().getDisplayMetrics().density;
  }

  public void setCount(int count) {
    this.count = count;
    // The selection falls back to the first dot when it lies past the new end.
    if (selected >= count) {
      selected = 0;
    }
    requestLayout();
    invalidate();
  }

  public void setDotCount(int count) {
    setCount(count);
  }

  public int getCount() {
    return count;
  }

  public void setSelectedDot(int index) {
    selected = index;
    invalidate();
  }

  public int getSelectedDot() {
    return selected;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Asks for four radii per dot across and four radii of height; resolveSize fits these to the
    // parent's spec.
    int width = (int) (count * radius * 4);
    int height = (int) (radius * 4);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Centres the row. With width 100, count 3 and radius 6, the row spans 72, so it starts at 14
    // and the first centre is at 26.
    float start = (getWidth() - count * radius * 4) / 2 + radius * 2;
    for (int i = 0; i < count; i++) {
      paint.setColor(i == selected ? 0xff1a73e8 : 0xffbdc1c6);
      canvas.drawCircle(start + i * radius * 4, getHeight() / 2f, radius, paint);
    }
  }
}
