package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;

import com.google.android.apps.shopper.R;

import unnamed.LocationUnavailableException;
import unnamed.NearbyOffers;
import unnamed.OffersManager;

/**
 * The task to fetch the latest offers.
 */
final class FetchNearbyOffersTask extends AsyncTask<Void, Void, NearbyOffers> {
  private NearbyOffersActivity activity;
  private final boolean refresh;

  FetchNearbyOffersTask(NearbyOffersActivity nearbyOffersActivity,
      boolean refresh) {
    this.activity = nearbyOffersActivity;
    this.refresh = refresh;
  }

  /**
   * @see android.os.AsyncTask#onPreExecute()
   */
  @Override
  protected final void onPreExecute() {
    // The fetching status is shown on the UI thread before the background work begins.
    activity.showMessage(
        activity.getString(R.string.nearby_offers_fetching), true, false);
  }

  /**
   * @see android.os.AsyncTask#doInBackground(Object[])
   */
  @Override
  protected final NearbyOffers doInBackground(Void... params) {
    return fetchNearbyOffers();
  }

  /**
   * Fetches nearby offers from the server, and handles errors making the call.
   *
   * @return The nearby offers, or null if no location is available.
   */
  private NearbyOffers fetchNearbyOffers() {
    NearbyOffers offers = null;

    try {
      OffersManager offersManager = OffersManager.getInstance(activity);
      // A null first argument is passed, and the refresh flag decides whether to use cached
      // results.
      offers = offersManager.getNearbyOffers(null, true, refresh);
    } catch (LocationUnavailableException e) {
      // No usable location fix; null is returned.
    }

    return offers;
  }

  /**
   * @see android.os.AsyncTask#onPostExecute(Object)
   *
   * @param result the result object passed from
   *     {@link #doInBackground(Object[])}.
   */
  @Override
  protected final void onPostExecute(NearbyOffers result) {
    // showOffers is called even with a null result, so it must handle the no-location case.
    activity.showOffers(result);
    // Clearing the field marks that no fetch is running, so the next loadOffers can begin a
    // new one.
    activity.locationTask = null;
  }
}
