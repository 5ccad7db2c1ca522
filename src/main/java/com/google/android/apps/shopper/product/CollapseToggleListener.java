/*
 * Switches the description text between its collapsed and full forms as the toggle's checked state
 * changes, through the fragment's static text helpers.
 */
package com.google.android.apps.shopper.product;

import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Collapses the description while its toggle is checked, and shows all of it otherwise.
 */
final class CollapseToggleListener implements CompoundButton.OnCheckedChangeListener {
  private final ProductDetailsFragment fragment;
  private final TextView text;

  CollapseToggleListener(ProductDetailsFragment fragment, TextView text) {
    this.fragment = fragment;
    this.text = text;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    // Checked means collapsed; unchecking restores the whole text.
    if (checked) {
      ProductDetailsFragment.collapseDescription(text, 5);
    } else {
      ProductDetailsFragment.expandText(text);
    }
  }
}
