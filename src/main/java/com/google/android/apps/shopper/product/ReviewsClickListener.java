/*
 * Starts the reviews screen for the fragment's whole product, through the fragment's helper.
 */
package com.google.android.apps.shopper.product;

import android.view.View;

/**
 * Opens the reviews of the product.
 */
final class ReviewsClickListener implements View.OnClickListener {
  private final ProductDetailsFragment fragment;

  ReviewsClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.helper.start(
        ProductReviewsActivity.createIntent(fragment.getActivity(), fragment.product));
  }
}
