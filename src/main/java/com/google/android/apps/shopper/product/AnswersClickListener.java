/*
 * Starts a search for the product's title under answers, through the fragment's static searchFor.
 */
package com.google.android.apps.shopper.product;

import android.view.View;

/**
 * Searches for the answers about the product.
 */
final class AnswersClickListener implements View.OnClickListener {
  private final ProductDetailsFragment fragment;

  AnswersClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ProductDetailsFragment.searchFor(fragment, fragment.product.getTitle(), "answers");
  }
}
