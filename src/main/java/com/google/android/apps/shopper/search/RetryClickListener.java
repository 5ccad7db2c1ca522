/*
 * Click handler for the error view that marks the current session's request to be sent again and
 * then asks the activity to refresh its results.
 */
package com.google.android.apps.shopper.search;

import android.view.View;

/**
 * Sends the search again after an error.
 */
final class RetryClickListener implements View.OnClickListener {
  private final SearchActivity activity;

  RetryClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.searchSession != null) {
      activity.searchSession.retry();
    }
    // Called even when there is no session, so the screen still refreshes.
    activity.refreshResults();
  }
}
