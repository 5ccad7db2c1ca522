/*
 * Shows or hides the details panel as its toggle's checked state changes.
 */
package com.google.android.apps.shopper.product;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Shows the details panel while its toggle is checked.
 */
final class DetailsPanelToggleListener implements CompoundButton.OnCheckedChangeListener {
  private final ProductDetailsFragment fragment;
  private final View panel;

  DetailsPanelToggleListener(ProductDetailsFragment fragment, View panel) {
    this.fragment = fragment;
    this.panel = panel;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    // GONE rather than INVISIBLE, so a hidden panel takes no room and the content below it moves
    // up.
    panel.setVisibility(checked ? View.VISIBLE : View.GONE);
  }
}
