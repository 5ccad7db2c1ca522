/*
 * Shows content for a fixed query on the nearby offers screen when clicked; the query is set when
 * the listener is built.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

/**
 * Listener for search action.
 */
final class SearchClickListener implements View.OnClickListener {
  private NearbyOffersActivity activity;
  private String query;

  SearchClickListener(NearbyOffersActivity activity, String query) {
    this.activity = activity;
    this.query = query;
  }

  @Override
  public final void onClick(View view) {
    activity.showContent(query);
  }
}
