/*
 * Fills a summary view's rating bar and review count text from a product's summary. It is a static
 * helper and is never instantiated.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.apps.shopper.PluralIds;
import com.google.android.apps.shopper.ViewIds;

import unnamed.ProductContainer;

/**
 * Shows a product's rating and its number of reviews.
 */
final class ReviewSummaryBinder {
  private ReviewSummaryBinder() {
  }

  static void bind(Context context, ProductContainer product, View view) {
    // The count is passed twice: first to pick the plural form, then as the format argument. So 1
    // gets the singular text, and 12 gets the plural text with 12 filled in.
    int count = product.getSummary().getReviewCount();
    ((RatingBar) view.findViewById(ViewIds.reviews_summary_rating))
        .setRating(product.getSummary().getRating());
    ((TextView) view.findViewById(ViewIds.reviews_summary_text)).setText(
        context.getResources().getQuantityString(PluralIds.review_count, count, count));
  }
}
