/*
 * Empties the cache's entries on a background thread, then on the UI thread asks StarredView to
 * refresh, which starts a fetch only when its own staleness checks call for one.
 */
package com.google.android.apps.shopper.starred;

import android.os.AsyncTask;

import unnamed.CacheManager;

final class ClearStarredTask extends AsyncTask<Void, Void, Void> {
  private StarredView view;

  ClearStarredTask(StarredView view) {
    this.view = view;
  }

  @Override
  protected final Void doInBackground(Void... dummy) {
    CacheManager.getInstance(view.getContext()).resetEntries();
    return null; // (Results not used)
  }

  @Override
  protected final void onPostExecute(Void dummy) {
    view.updateContents(null);
  }
}
