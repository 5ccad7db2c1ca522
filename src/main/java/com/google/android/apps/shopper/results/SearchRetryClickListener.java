package com.google.android.apps.shopper.results;

import android.view.View;

/**
 * Listens to click events on the search retry link on the search results screen.  Clicking it
 * reloads the search results.
 */
final class SearchRetryClickListener implements View.OnClickListener {
  private SearchResultsActivity activity;

  /**
   * Constructor.
   *
   * @param activity  the search results activity to handle retries on
   */
  SearchRetryClickListener(SearchResultsActivity activity) {
    this.activity = activity;
  }

  /**
   * @see android.view.View.OnClickListener#onClick(View)
   */
  @Override
  public final void onClick(View view) {
    // Clicking retry reloads the results for the current search.
    activity.reloadResults();
  }
}
