/*
 * Lists a product's reviews from a review list that the caller replaces as more arrive. The base
 * adapter draws the items and the more row, asking this class for the items, whether more exist
 * and each review's row.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.LoadState;

import java.util.List;

import unnamed.ProductReview;
import unnamed.ReviewList;

/**
 * A product's reviews, and a last row (view type 1) that loads more while the product has more.
 */
final class ReviewsAdapter extends MoreRowAdapter<ProductReview> {
  /**
   * Replaced whole by setReviews, and every read goes through it, so the items and hasMore always
   * come from the same list.
   */
  private ReviewList reviews;

  ReviewsAdapter(Context context, ReviewList reviews) {
    super(context, 1);
    this.reviews = reviews;
  }

  /**
   * The list is swapped before the state is set, so anything the state change sets off already
   * sees the new reviews.
   */
  final void setReviews(ReviewList reviews, LoadState state) {
    this.reviews = reviews;
    setState(state);
  }

  @Override
  List<ProductReview> getItems() {
    return reviews.getReviews();
  }

  @Override
  boolean hasMore() {
    return reviews.hasMore();
  }

  @Override
  View getItemView(ProductReview review, View convertView, ViewGroup parent) {
    // Reuses a recycled row when one is given; otherwise it inflates a new row without attaching
    // it to the parent, as adapters must.
    View row = convertView != null ? convertView
        : LayoutInflater.from(context).inflate(LayoutIds.review_list_item, parent, false);
    ((TextView) row.findViewById(ViewIds.review_title)).setText(review.getTitle());
    ((RatingBar) row.findViewById(ViewIds.review_rating)).setRating(review.getRating());
    String source = review.getSource();
    // With an author, the line reads "author, source · date"; without one, just "source · date".
    if (review.hasAuthor()) {
      source = review.getAuthor() + ", " + source;
    }
    ((TextView) row.findViewById(ViewIds.review_source))
        .setText(source + " · " + review.getDate());
    ((TextView) row.findViewById(ViewIds.review_text)).setText(review.getText());
    return row;
  }
}
