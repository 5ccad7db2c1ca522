/*
 * Click handler that starts the sort screen for the current session, putting only the session's id
 * into the intent.
 */
package com.google.android.apps.shopper.search;

import android.view.View;

/**
 * Opens the sort options of the search; the result comes back with request code 1.
 */
final class SortClickListener implements View.OnClickListener {
  private final SearchActivity activity;

  SortClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // With no session, the click does nothing.
    if (activity.searchSession != null) {
      activity.startActivityForResult(
          SearchSortActivity.createSortIntent(activity, activity.searchSession.getId()), 1);
    }
  }
}
