/*
 * Fills a review header view: the shared review summary binding runs first, then the histogram
 * view gets the product's rating buckets.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.View;

import com.google.android.apps.shopper.ViewIds;

import unnamed.ProductContainer;

/**
 * Shows the head of a product's reviews: its rating, its number of reviews and their histogram.
 */
final class ProductHeaderBinder {
  private ProductHeaderBinder() {
  }

  static void bind(Context context, ProductContainer product, View header) {
    // The header must contain a Histogram under the histogram id, or the cast below fails.
    ReviewSummaryBinder.bind(context, product, header);
    ((Histogram) header.findViewById(ViewIds.histogram))
        .setBuckets(product.getReviews().getHistogram());
  }
}
