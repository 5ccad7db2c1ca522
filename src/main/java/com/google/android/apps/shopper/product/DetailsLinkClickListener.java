/*
 * On a tap, opens the specifications screen for the fragment's product through the fragment's
 * start helper.
 */
package com.google.android.apps.shopper.product;

import android.view.View;

import unnamed.ProductDetails;

/**
 * A tap beside the details' link opens the product's specifications too.
 */
final class DetailsLinkClickListener implements View.OnClickListener {
  private final ProductDetailsFragment fragment;
  private final ProductDetails details;

  DetailsLinkClickListener(ProductDetailsFragment fragment, ProductDetails details) {
    this.fragment = fragment;
    this.details = details;
  }

  @Override
  public void onClick(View v) {
    // Reads the fragment's current product at tap time, not the details given to the constructor.
    fragment.helper.start(
        SpecificationsActivity.createIntent(fragment.getActivity(), fragment.product));
  }
}
