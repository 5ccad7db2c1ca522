/*
 * Reads all saved offers from local storage on a background thread, shows them, then starts a
 * RefreshOffersTask to fetch from the server. The activity's loadTask and refreshTask fields mark
 * which of these tasks is running.
 */
package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;

import java.util.List;

import unnamed.CachedOffer;
import unnamed.OffersManager;

/**
 * Background task that loads saved offers.
 */
final class LoadCachedOffersTask extends AsyncTask<Void, Void, List<CachedOffer>> {
  private SavedOffersActivity activity;
  private final boolean forceRefresh;

  LoadCachedOffersTask(SavedOffersActivity activity, boolean forceRefresh) {
    this.activity = activity;
    this.forceRefresh = forceRefresh;
  }

  @Override
  protected final List<CachedOffer> doInBackground(Void... params) {
    return OffersManager.getInstance(activity).getAllSavedOffers();
  }

  @Override
  protected final void onPostExecute(List<CachedOffer> result) {
    // A null result skips redrawing but still starts the server refresh.
    if (result != null) {
      activity.categorizeOffers(result);
      activity.showOffers();
      activity.invalidateOptionsMenu();
    }
    // Only one refresh runs at a time; forceRefresh becomes the refresh task's showProgress flag.
    if (activity.refreshTask == null) {
      activity.refreshTask = new RefreshOffersTask(activity, forceRefresh);
      activity.refreshTask.execute();
    }
    activity.loadTask = null;
  }
}
