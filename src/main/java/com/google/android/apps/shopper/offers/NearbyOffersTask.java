/*
 * Fetches nearby offers for one area off the UI thread and hands them to the vouchers screen. The
 * screen's content is updated before the work starts. Afterwards the offers, or null when no
 * location was available, are delivered, and then the screen's stored offer task is cleared.
 */
package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;

import unnamed.LocationUnavailableException;
import unnamed.NearbyOffers;
import unnamed.OffersManager;
import unnamed.Coupon;

/**
 * An async task for fetching offers from the server and displaying them.
 *
 */
final class NearbyOffersTask extends AsyncTask<Object, Void, NearbyOffers> {
  private VouchersActivity activity;
  private final Coupon area;
  private final boolean refresh;

  public NearbyOffersTask(VouchersActivity activity, Coupon area,
      boolean refresh) {
    this.activity = activity;
    this.area = area;
    this.refresh = refresh;
  }

  @Override
  protected void onPreExecute() {
    activity.updateContent();
  }

  @Override
  protected NearbyOffers doInBackground(Object... params) {
    return fetchOffers();
  }

  @Override
  protected void onPostExecute(NearbyOffers offers) {
    VouchersActivity.deliverOffers(activity, offers);
    VouchersActivity.clearOfferTask(activity, null);
  }

  private NearbyOffers fetchOffers() {
    OffersManager offersManager = OffersManager.getInstance(activity);
	NearbyOffers offers = null;

	try {
		// The area and refresh flag given to the constructor are passed through; a
		// LocationUnavailableException leaves offers null instead of failing the task.
		offers = offersManager.getNearbyOffers(area, true, refresh);
	} catch (LocationUnavailableException exception) {
		offers = null;
	}

	return offers;
  }
}
