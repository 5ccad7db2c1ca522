/*
 * On a tap, has the details fragment search for its product's title together with the word
 * questions.
 */
package com.google.android.apps.shopper.product;

import android.view.View;

/**
 * Searches for the questions about the product.
 */
final class QuestionsClickListener implements View.OnClickListener {
  private final ProductDetailsFragment fragment;

  QuestionsClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ProductDetailsFragment.searchFor(fragment, fragment.product.getTitle(), "questions");
  }
}
