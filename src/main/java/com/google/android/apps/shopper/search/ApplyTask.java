/*
 * Runs one session load off the UI thread. Then, on the UI thread, it rebinds the filter list to
 * the filter info, selection and options from the reply.
 */
package com.google.android.apps.shopper.search;

import android.os.AsyncTask;

/**
 * Sends the search with its changed filters in the background, then shows the filters the reply
 * offers.
 */
final class ApplyTask extends AsyncTask<Void, Void, Void> {
  private final SearchRefineActivity activity;

  ApplyTask(SearchRefineActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Void doInBackground(Void... unused) {
    activity.searchSession.load();
    return null;
  }

  @Override
  protected void onPostExecute(Void unused) {
    SearchSession session = activity.searchSession;
    // Cleared so the next filter change can start a new task; callers start one only while this
    // field is null.
    activity.applyTask = null;
    // Records that the filters changed, for the activity to act on later.
    activity.filterChanged = true;
    activity.filterAdapter.bind(session.getFilterInfo(), session.getSelectedFilter(),
        session.getAvailableFilters());
  }
}
