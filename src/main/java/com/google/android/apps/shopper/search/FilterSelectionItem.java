/*
 * Row that exposes the Checkable contract by forwarding each call to its child checkbox. The
 * checkbox is made neither focusable nor clickable, so touches reach the row itself.
 */
package com.google.android.apps.shopper.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A filter selection. Visually displays a checkbox.
 *
 */
public class FilterSelectionItem extends LinearLayout implements Checkable {
  
  private CheckBox checkBox;
  
  public FilterSelectionItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    // checkBox is null until this runs, so the layout must contain a child with id
    // android.R.id.checkbox before any Checkable method is called.
    checkBox = (CheckBox) findViewById(android.R.id.checkbox);
    checkBox.setFocusable(false);
    checkBox.setClickable(false);
  }

  @Override
  public void setChecked(boolean checked) {
    checkBox.setChecked(checked);
  }

  @Override
  public boolean isChecked() {
    return checkBox.isChecked();
  }

  @Override
  public void toggle() {
    checkBox.toggle();
  }
}
