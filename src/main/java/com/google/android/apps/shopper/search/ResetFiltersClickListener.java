/*
 * Clears every filter and reloads, but only when the search has filters.
 */
package com.google.android.apps.shopper.search;

import android.view.View;

/**
 * Removes every filter of the search and sends it again.
 */
final class ResetFiltersClickListener implements View.OnClickListener {
  private final SearchRefineActivity activity;

  ResetFiltersClickListener(SearchRefineActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.searchSession.hasFilters()) {
      activity.searchSession.clearFilters();
      // Follows the one-task rule: no new apply task starts while one is running.
      if (activity.applyTask == null) {
        activity.applyTask = new ApplyTask(activity);
        activity.applyTask.execute();
      }
    }
  }
}
