/*
 * Background task that calls the session's load() and then, back on the main thread, either runs
 * the supplied runnable or shows the loaded response with showResults and false. The session is
 * captured when the task is built, and the result is discarded if the activity is finishing or
 * holds another session by then.
 */
package com.google.android.apps.shopper.search;

import android.os.AsyncTask;

/**
 * Sends the search session's pending load (a changed sort or filter, or the next page) in the
 * background. Afterwards it runs the given runnable, or else shows what was loaded.
 */
final class SearchLoadTask extends AsyncTask<Void, Void, Boolean> {
  private final SearchActivity activity;
  private final SearchSession session;
  private final Runnable onLoaded;

  SearchLoadTask(SearchActivity activity) {
    this(activity, null);
  }

  SearchLoadTask(SearchActivity activity, Runnable onLoaded) {
    this.activity = activity;
    this.session = activity.searchSession;
    this.onLoaded = onLoaded;
  }

  @Override
  protected Boolean doInBackground(Void... unused) {
    // With no session nothing is sent, and the task reports false.
    return session != null && session.load();
  }

  @Override
  protected void onPostExecute(Boolean loaded) {
    if (activity.isFinishing() || session != activity.searchSession) {
      return;
    }
    // The runnable runs even when load() returned false. Without a runnable, results are shown
    // only when something new was loaded.
    if (onLoaded != null) {
      onLoaded.run();
    } else if (loaded) {
      activity.showResults(session.getResponse(), false);
    }
  }
}
