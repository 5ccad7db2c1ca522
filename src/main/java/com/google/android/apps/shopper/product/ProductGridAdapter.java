/*
 * Adapts a list of product summaries to ProductRowsAdapter. It passes the column count as the row
 * limit and no row listener, so it shows at most that many products and never a show-all row.
 */
package com.google.android.apps.shopper.product;

import android.app.Activity;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.ProductSummary;

/**
 * The first row of the gallery of products that look like the product.
 */
final class ProductGridAdapter extends ProductRowsAdapter<ProductSummary> {
  ProductGridAdapter(Activity activity, ImageLoader imageLoader, List<ProductSummary> items,
      int columns) {
    super(activity, items, columns, null);
  }

  @Override
  ProductSummary summaryOf(ProductSummary item) {
    return item;
  }
}
