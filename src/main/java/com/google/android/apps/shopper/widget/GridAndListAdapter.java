/*
 * Holds a display mode that starts as LIST and refreshes its views when the mode changes.
 */
package com.google.android.apps.shopper.widget;

import android.widget.BaseAdapter;

/**
 * Items of a {@link GridAndListView}; a subclass builds each item's view for the current display
 * mode, a cell in a grid or a row in a list.
 */
public abstract class GridAndListAdapter extends BaseAdapter {
  private DisplayMode displayMode = DisplayMode.LIST;

  public DisplayMode getDisplayMode() {
    return displayMode;
  }

  public void setDisplayMode(DisplayMode displayMode) {
    // Only a real change calls notifyDataSetChanged, so setting the same mode again rebuilds
    // nothing.
    if (this.displayMode != displayMode) {
      this.displayMode = displayMode;
      notifyDataSetChanged();
    }
  }
}
