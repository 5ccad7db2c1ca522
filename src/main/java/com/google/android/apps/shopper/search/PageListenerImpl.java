/*
 * Starts the next page load only when the session has more results and no load is running.
 */
package com.google.android.apps.shopper.search;

import android.os.AsyncTask;

/**
 * Loads the next page of results when the last loaded one is shown.
 */
final class PageListenerImpl implements PageListener {
  private final SearchActivity activity;

  PageListenerImpl(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLastResultShown() {
    SearchSession session = activity.searchSession;
    // A finished task counts as not loading, so the field need not be cleared before the next page
    // can start.
    boolean loading = activity.loadTask != null
        && activity.loadTask.getStatus() != AsyncTask.Status.FINISHED;
    if (session != null && !loading && session.hasMoreResults()) {
      // The page is requested before the task runs, so the task loads that next page.
      session.requestNextPage();
      activity.loadTask = new SearchLoadTask(activity);
      activity.loadTask.execute();
    }
  }
}
