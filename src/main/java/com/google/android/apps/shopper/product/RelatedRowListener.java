/*
 * Opens a list screen over all the related products at once, through the fragment's helper.
 */
package com.google.android.apps.shopper.product;

import com.google.android.apps.shopper.widget.DisplayMode;

import unnamed.ProductQuery;

/**
 * Shows all the products related to the product, as a list.
 */
final class RelatedRowListener implements ProductRowListener {
  private final ProductDetailsFragment fragment;

  RelatedRowListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onShowAll() {
    // The query is built from every related item; the product's title goes along, and the list
    // display mode is chosen.
    fragment.helper.start(RelatedItemsActivity.createIntent(fragment.getActivity(),
        new ProductQuery(fragment.product.getRelatedProducts().getItems()), fragment.historyId,
        fragment.product.getTitle(), DisplayMode.LIST));
  }
}
