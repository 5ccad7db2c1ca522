/*
 * Lets a tap on the details header work the same toggle button as a tap on the button itself.
 */
package com.google.android.apps.shopper.product;

import android.view.View;
import android.widget.ToggleButton;

/**
 * A tap on the details' header works the details toggle.
 */
final class DetailsHeaderClickListener implements View.OnClickListener {
  private final ProductDetailsFragment fragment;
  private final ToggleButton toggle;
  private final View panel;

  DetailsHeaderClickListener(ProductDetailsFragment fragment, ToggleButton toggle, View panel) {
    this.fragment = fragment;
    this.toggle = toggle;
    this.panel = panel;
  }

  @Override
  public void onClick(View v) {
    // Flipping the checked state fires the toggle's checked-change listener, so the panel follows
    // whichever listener the toggle carries, such as DetailsPanelToggleListener.
    toggle.toggle();
  }
}
