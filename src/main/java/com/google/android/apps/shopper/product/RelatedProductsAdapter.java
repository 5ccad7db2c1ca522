/*
 * Feeds related product summaries to the shared row adapter, passing maxRows and the row listener
 * on to it.
 */
package com.google.android.apps.shopper.product;

import android.app.Activity;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.ProductSummary;

/**
 * The first products related to the product, and a row that shows them all.
 */
final class RelatedProductsAdapter extends ProductRowsAdapter<ProductSummary> {
  RelatedProductsAdapter(Activity activity, ImageLoader imageLoader,
      ProductRowListener rowListener, List<ProductSummary> items, int maxRows) {
    super(activity, items, maxRows, rowListener);
  }

  @Override
  ProductSummary summaryOf(ProductSummary item) {
    // Items here are already summaries, so each one goes to the row adapter unchanged.
    return item;
  }
}
