/*
 * Loads the history sections from CacheManager on a background thread, showing a busy "fetching"
 * status first. When loading completes, it either installs an expandable adapter with the first
 * group expanded, or clears the adapter and shows the empty-history message. In both cases it then
 * writes the loaded sections and the load time back onto the view and clears the view's loadTask
 * reference.
 */
package com.google.android.apps.shopper.history;

import android.os.AsyncTask;
import android.widget.ExpandableListAdapter;

import com.google.android.apps.shopper.R;

import java.util.List;

import unnamed.CacheManager;

/**
 * Asynchronous task to load data from the history database.
 */
final class LoadHistoryTask
    extends AsyncTask<Void, Void, List> {
  private HistoryView historyView;

  LoadHistoryTask(HistoryView historyView) {
    this.historyView = historyView;
  }

  @Override
  protected final List doInBackground(Void... params) {
    return CacheManager.getInstance(historyView.getContext())
        .getHistorySections();
  }

  @Override
  protected final void onPostExecute(List sections) {
    // Only a null result counts as no history; any non-null list takes the adapter path.
    if (sections != null) {
      historyView.showList();
      historyView.historyList.setAdapter(
          new HistoryExpandableAdapter(historyView.getContext(), sections));
      historyView.historyList.expandGroup(0);
    } else {
      historyView.historyList.setAdapter((ExpandableListAdapter) null);
      historyView.showStatus(
          historyView.getContext().getString(R.string.home_history_empty),
          false);
    }
    historyView.loadTask = null;
    // The sections are stored even when null, so entries always matches the most recent load.
    historyView.entries = sections;
    historyView.lastUpdated = System.currentTimeMillis();
  }

  @Override
  protected final void onPreExecute() {
    historyView.showStatus(
        historyView.getContext().getString(R.string.home_history_fetching),
        true);
  }
}
