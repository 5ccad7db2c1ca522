/*
 * Turns a picked product summary into a start of the product information screen, passing along the
 * fragment's history id.
 */
package com.google.android.apps.shopper.product;

import unnamed.ProductSummary;

/**
 * Opens the information of a product the user picks in a grid or list of products.
 */
final class ProductSelectionHandler {
  private final ProductGridAndListFragment fragment;

  ProductSelectionHandler(ProductGridAndListFragment fragment) {
    this.fragment = fragment;
  }

  void onProductSelected(ProductSummary product) {
    // Ignores the pick while the fragment is detached, since there is then no activity to build
    // the intent with.
    if (fragment.getActivity() != null) {
      fragment.startActivity(ProductInformationActivity.createIntentForSummary(
          fragment.getActivity(), product, fragment.historyId));
    }
  }
}
