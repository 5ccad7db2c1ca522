/*
 * Fetches the user's saved offer ids in the background. On the main thread it stores them as the
 * activity's redeemable set, pushes that set to the list and map, and calls updateSavedOffers. On
 * AuthException the failure is logged and recorded and null is passed on, which the list adapter
 * treats as no redeemable offers. refreshTask is cleared when done.
 */
package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Set;

import unnamed.AuthException;
import unnamed.OffersManager;
import unnamed.stats.requests.RequestStats;

final class PrefetchSavedOffersTask extends AsyncTask<Void, Void, Set<String>> {
  private NearbyOffersActivity activity;

  PrefetchSavedOffersTask(NearbyOffersActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Set<String> doInBackground(Void... params) {
    try {
      Set<String> result = OffersManager.getInstance(activity).getSavedOfferIds();
      RequestStats.SUCCESS.record();
      return result;
    } catch (AuthException e) {
      Log.w(NearbyOffersActivity.TAG, "Error prefetching saved offers:", e);
      RequestStats.FAILURE.record();
      return null;
    }
  }

  @Override
  protected void onPostExecute(Set<String> savedOffers) {
    activity.redeemableOffers = savedOffers;
    activity.offerListAdapter.setRedeemableKeys(activity.redeemableOffers);
    activity.mapAdapter.setRedeemableKeys(activity.redeemableOffers);
    activity.updateSavedOffers();
    activity.refreshTask = null;
  }
}
