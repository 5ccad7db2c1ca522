/*
 * Forwards any click to the review row it was built with, calling toggleSnippet to switch between
 * shortened and full text.
 */
package com.google.android.apps.shopper.results;

import android.view.View;

final class ReviewToggleClickListener implements View.OnClickListener {

  private ProductDetailsReviewsListItem item;

  ReviewToggleClickListener(ProductDetailsReviewsListItem item) {
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    item.toggleSnippet();
  }
}
