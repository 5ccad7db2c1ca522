/*
 * Background task that runs the session's first load off the main thread and then, on the main
 * thread, shows the response with showResults and true as the second argument.
 */
package com.google.android.apps.shopper.search;

import android.os.AsyncTask;

/**
 * Sends a session's first request in the background and shows its results.
 */
final class SearchCreateTask extends AsyncTask<Void, Void, Void> {
  private final SearchActivity activity;
  private final SearchSession session;

  SearchCreateTask(SearchActivity activity) {
    this.activity = activity;
    // The session is captured here on the main thread, so onPostExecute can tell whether the
    // activity has since switched to another session.
    this.session = activity.searchSession;
  }

  @Override
  protected Void doInBackground(Void... unused) {
    session.load();
    return null;
  }

  @Override
  protected void onPostExecute(Void unused) {
    // Results are dropped when the activity is finishing or holds a different session. Otherwise
    // whatever load() left is shown, even a null response, because load()'s return value is not
    // checked.
    if (!activity.isFinishing() && session == activity.searchSession) {
      activity.showResults(session.getResponse(), true);
    }
  }
}
