/*
 * Clears the whole cache through CacheManager on a background thread, then, back on the UI thread,
 * passes null to the history view's updateContents.
 */
package com.google.android.apps.shopper.history;

import android.os.AsyncTask;

import unnamed.CacheManager;

/**
 * Asynchronous task to clear the query and offer history.
 */
final class ClearHistoryTask extends AsyncTask<Void, Void, Void> {
  private HistoryView historyView;

  ClearHistoryTask(HistoryView historyView) {
    this.historyView = historyView;
  }

  @Override
  protected final Void doInBackground(Void... params) {
    CacheManager.getInstance(historyView.getContext()).clearCache();
    return null;
  }

  @Override
  protected final void onPostExecute(Void result) {
    // Runs only after doInBackground returns, so the view is refreshed once the clear has
    // finished.
    historyView.updateContents(null);
  }
}
