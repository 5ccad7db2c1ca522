/*
 * Opens the details screen for a chosen result.
 */
package com.google.android.apps.shopper.search;

import android.content.Intent;

import com.google.android.apps.shopper.results.ProductDetailsActivity;

import unnamed.CachedProduct;

/**
 * Opens the details of a chosen result.
 */
final class ResultsListenerImpl implements ResultsListener {
  private final SearchActivity activity;

  ResultsListenerImpl(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResultSelected(CachedProduct product) {
    // Hands over the query and product through a static setter before starting, so they are in
    // place when the details activity reads them. The intent itself carries no extras.
    ProductDetailsActivity.setCachedQueryAndProduct(
        activity.searchSession.getSearchQuery(), product);
    activity.startActivity(new Intent(activity, ProductDetailsActivity.class));
  }
}
