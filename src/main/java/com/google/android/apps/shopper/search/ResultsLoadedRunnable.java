/*
 * Runnable that, when run, passes the response of whatever session the activity holds at that
 * moment to showResults with true as the second argument, so the activity must hold a session by
 * then.
 */
package com.google.android.apps.shopper.search;

/**
 * Shows the results of a session once its pending load has finished.
 */
final class ResultsLoadedRunnable implements Runnable {
  private final SearchActivity activity;

  ResultsLoadedRunnable(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showResults(activity.searchSession.getResponse(), true);
  }
}
