package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.PaginationListItem;

import unnamed.ProductReview;
import unnamed.ReviewList;

/**
 * A product's reviews, and a last row (view type 1) that loads more while the product has more.
 */
final class ReviewsAdapter extends BaseAdapter {
  private final Context context;
  private ReviewList reviews;
  private LoadState state = LoadState.READY;

  ReviewsAdapter(Context context, ReviewList reviews) {
    this.context = context;
    this.reviews = reviews;
  }

  final void setReviews(ReviewList reviews, LoadState state) {
    this.reviews = reviews;
    this.state = state;
    notifyDataSetChanged();
  }

  private boolean hasMoreRow() {
    return state != LoadState.READY || reviews.hasMore();
  }

  @Override
  public int getCount() {
    return reviews.getReviews().size() + (hasMoreRow() ? 1 : 0);
  }

  @Override
  public ProductReview getItem(int position) {
    return position < reviews.getReviews().size() ? reviews.getReviews().get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    return position < reviews.getReviews().size() ? 0 : 1;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    if (getItemViewType(position) == 1) {
      PaginationListItem more = (PaginationListItem) (convertView != null ? convertView
          : inflater.inflate(LayoutIds.pagination_list_item, parent, false));
      more.setState(state);
      return more;
    }
    View row = convertView != null ? convertView
        : inflater.inflate(LayoutIds.review_list_item, parent, false);
    ProductReview review = getItem(position);
    ((TextView) row.findViewById(ViewIds.review_title)).setText(review.getTitle());
    ((RatingBar) row.findViewById(ViewIds.review_rating)).setRating(review.getRating());
    String source = review.getSource();
    if (review.hasAuthor()) {
      source = review.getAuthor() + ", " + source;
    }
    ((TextView) row.findViewById(ViewIds.review_source))
        .setText(source + " · " + review.getDate());
    ((TextView) row.findViewById(ViewIds.review_text)).setText(review.getText());
    return row;
  }
}
