/*
 * Starts the specifications screen with the fragment's whole product, going through the fragment's
 * helper like the other product listeners.
 */
package com.google.android.apps.shopper.product;

import android.view.View;

/**
 * Opens the product's specifications.
 */
final class SpecsClickListener implements View.OnClickListener {
  private final ProductDetailsFragment fragment;

  SpecsClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.helper.start(
        SpecificationsActivity.createIntent(fragment.getActivity(), fragment.product));
  }
}
