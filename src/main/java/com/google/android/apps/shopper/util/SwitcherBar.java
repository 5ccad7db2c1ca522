/*
 * Lays out SwitcherButtons in a row or a column and tracks the selection through each child's
 * selected state, so the views themselves hold it. Buttons are identified by child index, which
 * addButton returns, and one shared ButtonClickListener is attached to every button.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A tab-bar-like widget: a row (or column) of {@link SwitcherButton}s, each
 * showing an icon and, in horizontal orientation, a text label. At most one
 * button is selected at a time.
 */
public final class SwitcherBar extends LinearLayout {

  SwitcherActivity switcherActivity = null;
  /**
   * A single listener instance serves all buttons and is built with this bar.
   */
  private OnClickListener clickListener = new ButtonClickListener(this);

  public SwitcherBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSwitcherActivity(SwitcherActivity act) {
    switcherActivity = act;
  }

  /**
   * Adds a button to the end of the widget.
   * If this is the first button added, it will be selected.
   * Each button draws its own label; in vertical orientation the label is
   * dropped and only the icon is shown.
   * 
   * @param label The button's label.
   * @param icon The button image.  Must not be null.
   * @return the button's index
   */
  public int addButton(String label, Drawable icon) {
    // Our buttons are always icons only in vertical orientation.
    if (getOrientation() == VERTICAL) {
      // The orientation is read as each button is added, so a later change of orientation does not
      // add or remove labels on existing buttons.
      label = null;
    }
    
    SwitcherButton button = new SwitcherButton(getContext(), label, icon);
    button.setOnClickListener(clickListener);
    addView(button);
    // addView appends the button last, so its index is the new child count minus one.
    int numButtons = getChildCount();
    if (numButtons == 1) {
      button.setSelected(true);
    }
    return numButtons - 1;
  }

  // Disables or enables a button.  A disabled button cannot be selected.
  public void setButtonEnabled(int index, boolean enable) {
    View child = getChildAt(index);
    // An index outside the children is ignored.
    if (child != null) {
      child.setEnabled(enable);
    }
  }

  /**
   * Selects a button.  Does not perform any UI operations beyond updating the
   * buttons' selected state.
   * Returns false if the button is disabled or already selected.
   * @param index the index of the button to select
   */
  public boolean setActiveButton(int index) {
    if (!getChildAt(index).isEnabled()) {
      return false;
    }
    if (getChildAt(index).isSelected()) {
      return false;
    }
    int childCount = getChildCount();
    // Every child is set, so exactly one ends up selected. With three buttons and index 2, buttons
    // 0 and 1 are cleared and button 2 is set.
    for (int i = 0; i < childCount; ++i) {
      View button = getChildAt(i);
      button.setSelected(i == index);
    }
    return true;
  }

  /**
   * Returns the index of the selected button, or -1 if no button is selected.
   */
  public int getActiveButton() {
    int childCount = getChildCount();
    for (int i = 0; i < childCount; ++i) {
      View button = getChildAt(i);
      // Returns the first selected child; -1 covers the case where none is selected, such as an
      // empty bar.
      if (button.isSelected()) return i;
    }
    return -1;
  }

}
