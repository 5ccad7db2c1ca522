/*
 * Feeds similar products to the shared row adapter, which needs only each one's summary.
 */
package com.google.android.apps.shopper.product;

import android.app.Activity;

import java.util.List;

import unnamed.ProductContainer;
import unnamed.ProductSummary;
import unnamed.SimilarProduct;

/**
 * The first products that look like the product.
 */
final class SimilarProductsAdapter extends ProductRowsAdapter<SimilarProduct> {
  SimilarProductsAdapter(Activity activity, ProductContainer product, List<SimilarProduct> items,
      int maxRows, String currentMid) {
    // No row listener is passed, unlike in the related adapter.
    super(activity, items, maxRows, null);
  }

  @Override
  ProductSummary summaryOf(SimilarProduct item) {
    // Unwraps each similar product to the summary its row shows.
    return item.getSummary();
  }
}
