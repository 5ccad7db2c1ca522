/*
 * Handles taps on the display mode toggle: it switches the grid-and-list view between grid and
 * list and then tells the host activity which mode was picked.
 */
package com.google.android.apps.shopper.product;

import android.view.View;
import android.widget.ToggleButton;

import com.google.android.apps.shopper.widget.DisplayMode;

/**
 * Shows the products as a grid while the toggle is checked and as a list otherwise, and tells
 * the screen.
 */
final class DisplayModeToggleListener implements View.OnClickListener {
  private final ProductGridAndListFragment fragment;

  DisplayModeToggleListener(ProductGridAndListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // By the time the click listener runs, a ToggleButton has already flipped its state, so
    // isChecked gives the new mode.
    boolean grid = ((ToggleButton) v).isChecked();
    fragment.gridAndListView.setDisplayMode(grid ? DisplayMode.GRID : DisplayMode.LIST);
    // The fragment's activity must implement ProductGridAndListHost, or this cast throws.
    ProductGridAndListHost host = (ProductGridAndListHost) fragment.getActivity();
    if (grid) {
      host.onGridSelected();
    } else {
      host.onListSelected();
    }
  }
}
