/*
 * Extends the platform Gallery. Every child gets the same padding on all four sides before layout.
 * Children without layout params get the configured width and full height. A plain click listener
 * is turned into an item click listener.
 */
package com.google.android.apps.shopper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A horizontally scrolling strip of items of a fixed width and padding.
 */
@SuppressWarnings("deprecation")
public class Gallery extends android.widget.Gallery {
  /**
   * Stays WRAP_CONTENT until setItemWidth sets a pixel width.
   */
  private int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
  private int itemPadding;

  public Gallery(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setItemWidth(int itemWidth) {
    this.itemWidth = itemWidth;
    requestLayout();
  }

  public void setItemPadding(int itemPadding) {
    this.itemPadding = itemPadding;
    requestLayout();
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    // Used for children that arrive without layout params. The width is read when those params are
    // made, so a later setItemWidth reaches only children made after it.
    return new android.widget.Gallery.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      // Padding is set again on each layout pass, overwriting any padding the adapter gave the
      // view.
      child.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
    }
    super.onLayout(changed, left, top, right, bottom);
  }

  /**
   * A click on the strip: an adapter view takes no click listener, so a tap on any of its items is
   * passed on as a click on the strip.
   */
  @Override
  public void setOnClickListener(final View.OnClickListener listener) {
    setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
      @Override
      public void onItemClick(android.widget.AdapterView<?> parent, View view, int position,
          long id) {
        // The listener sees the gallery itself as the clicked view; the item's position is not
        // passed on.
        listener.onClick(Gallery.this);
      }
    });
  }
}
