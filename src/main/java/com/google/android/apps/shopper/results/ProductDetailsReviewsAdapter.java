/*
 * Array adapter over review records that shows each one in a ProductDetailsReviewsListItem row,
 * bound through that row's set method.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import com.google.android.apps.shopper.R;

import unnamed.TextRecord2;

public final class ProductDetailsReviewsAdapter extends ArrayAdapter {

  public ProductDetailsReviewsAdapter(Context context,
      List schematicReviews) {
    super(context, R.layout.product_details_reviews_list_item, schematicReviews);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ProductDetailsReviewsListItem view;
    // A recycled view is reused only if it is the review row type; otherwise a new row is inflated
    // with the parent for layout parameters but not attached, which the ListView does itself.
    if (convertView != null && convertView instanceof ProductDetailsReviewsListItem) {
      view = (ProductDetailsReviewsListItem) convertView;
    } else {
      view = (ProductDetailsReviewsListItem) LayoutInflater.from(getContext())
          .inflate(R.layout.product_details_reviews_list_item, parent, false);
    }
    view.set((TextRecord2) getItem(position));
    return view;
  }
}
