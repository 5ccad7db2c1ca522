/*
 * Reads the checked state of the clicked CompoundButton and sets the offers fragment's grid to
 * GRID when checked and to LIST otherwise.
 */
package com.google.android.apps.shopper.circulars;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.apps.shopper.widget.DisplayMode;

/**
 * The header's toggle shows a category's offers as a grid (checked) or as a list.
 */
final class ViewToggleListener implements View.OnClickListener {
  private final CircularCategoryOffersFragment fragment;

  ViewToggleListener(CircularCategoryOffersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The view must be a CompoundButton. Its state is read after the click has already toggled it.
    fragment.offerGrid.setDisplayMode(
        ((CompoundButton) v).isChecked() ? DisplayMode.GRID : DisplayMode.LIST);
  }
}
