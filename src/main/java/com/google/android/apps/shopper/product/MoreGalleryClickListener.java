/*
 * On a tap, opens the screen of visually similar products as a grid, keyed by the product's
 * summary and its gallery products, with the fragment's history id and the product's title.
 */
package com.google.android.apps.shopper.product;

import android.view.View;

import com.google.android.apps.shopper.widget.DisplayMode;

import unnamed.ProductKey;

/**
 * Shows all the products that look like the product, as a grid.
 */
final class MoreGalleryClickListener implements View.OnClickListener {
  private final ProductDetailsFragment fragment;

  MoreGalleryClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The key carries the gallery items already loaded along with the product's summary.
    fragment.helper.start(VisuallySimilarActivity.createIntent(fragment.getActivity(),
        new ProductKey(fragment.product.getSummary(),
            fragment.product.getGalleryProducts().getItems()),
        fragment.historyId, fragment.product.getTitle(), DisplayMode.GRID));
  }
}
