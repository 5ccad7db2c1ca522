/*
 * A custom View that draws an icon at its top left and, when it has a label, centered text beneath
 * it, colored by its enabled, pressed and selected state. updateIconBounds fixes its size from the
 * icon's intrinsic size plus the label's width and height. onMeasure reports that size whatever
 * the parent allows. A state change that alters the icon's look recomputes the size and redraws.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.apps.shopper.R;

/**
 * A button for use with our {@link SwitcherBar} widget.
 *
 */
public final class SwitcherButton extends View {

  private String label;
  private Drawable icon;
  private final Paint paint;
  private final int disabledColor;
  private final int normalColor;
  private final int pressedColor;
  private final int selectedColor;
  private final int descent;
  private final int verticalPadding;
  /**
   * Recomputed by updateIconBounds, then returned both as the suggested minimum and as the
   * measured size.
   */
  private int minWidth;
  private int minHeight;

  public SwitcherButton(Context context, String label, Drawable icon) {
    super(context);
    this.label = label;
    this.icon = icon;
    // This first call runs before paint is assigned, so it sizes for the icon alone; the call
    // after the text setup adds the label.
    updateIconBounds();
    final Resources resources = getResources();
    final float density = resources.getDisplayMetrics().density;
    if (label != null) {
      paint = new Paint();
  
      paint.setTextAlign(Paint.Align.CENTER);
      // The text size is 12 dp, converted to pixels.
      paint.setTextSize(12 * density);
      paint.setAntiAlias(true);
  
      disabledColor = 
          resources.getColor(R.color.switcher_button_text_disabled);
      normalColor = 
          resources.getColor(R.color.switcher_button_text_normal);
      pressedColor = 
          resources.getColor(R.color.switcher_button_text_pressed);
      selectedColor = 
          resources.getColor(R.color.switcher_button_text_selected);
  
      Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
      final int ascent = metrics.ascent;
      final int descent = metrics.descent;
      final int leading = metrics.leading;
      this.descent = metrics.descent;
      
      // 4dp
      verticalPadding = (int)(4 * density + 0.5f);
      // Must come after paint and verticalPadding are set, since both feed the label's width and
      // height.
      updateIconBounds();
    
    } else {
      // Without a label no text is drawn or measured, so the colors and metrics are just zero.
      paint = null;
      disabledColor = 0;
      normalColor = 0;
      pressedColor = 0;
      selectedColor = 0;
      descent = 0;
      verticalPadding = 0;
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    icon.draw(canvas);
    if (label != null) {
      final int width = getWidth();
      final int height = getHeight();
      // Disabled wins over every other state, then pressed, then selected.
      if (isEnabled()) {
        if (isPressed()) {
          paint.setColor(pressedColor);
        }
        else if (isSelected()) {
          paint.setColor(selectedColor);
        }
        else {
          paint.setColor(normalColor);
        }
      }
      else {
        paint.setColor(disabledColor);
      }
      // The baseline sits descent plus padding above the bottom edge, so the text's lowest pixels
      // end at the padding. The x position is half the width because the paint centers text on it.
      canvas.drawText(label,
          width >> 1,
          height - descent - verticalPadding,
          paint);
    }
  }

  @Override
  protected int getSuggestedMinimumWidth() {
    return minWidth;
  }
  
  @Override
  protected int getSuggestedMinimumHeight() {
    return minHeight;
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The parent's measure specs are not consulted; the button always asks for exactly its minimum
    // size.
    setMeasuredDimension(
        getSuggestedMinimumWidth(), 
        getSuggestedMinimumHeight());
  }
  
  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    // Drawable.setState returns true when the new state changes the drawable's look; an unchanged
    // look causes no resize or redraw.
    if (icon.setState(getDrawableState())) {
      updateIconBounds();
      invalidate();
    }
  }
  
  private void updateIconBounds() {
    minWidth = icon.getIntrinsicWidth();
    minHeight = icon.getIntrinsicHeight();
    icon.setBounds(0, 0, minWidth, minHeight);
    if (paint != null) {
      final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
      // Width is the wider of the icon and the label. Height stacks the icon, the text's full line
      // height (descent minus the negative ascent, plus leading) and the bottom padding.
      minWidth = Math.max(minWidth, (int) Math.ceil(paint.measureText(label)));
      minHeight += metrics.descent - metrics.ascent + metrics.leading
          + verticalPadding;
    }
  }
}
