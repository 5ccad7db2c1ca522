/*
 * Opens the refine screen for the current session, passing only the session's id.
 */
package com.google.android.apps.shopper.search;

import android.view.View;

/**
 * Opens the filters of the search; the result comes back with request code 0.
 */
final class RefineClickListener implements View.OnClickListener {
  private final SearchActivity activity;

  RefineClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Before a session exists, the click does nothing.
    if (activity.searchSession != null) {
      activity.startActivityForResult(
          SearchRefineActivity.createRefineIntent(activity, activity.searchSession.getId()), 0);
    }
  }
}
