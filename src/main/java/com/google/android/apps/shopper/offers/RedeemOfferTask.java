/*
 * Hides one offer through OffersManager on a background thread, then clears the redemption
 * activity's callback field, sets RESULT_OK, finishes the activity and logs a hidden event.
 */
package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;

import unnamed.CachedOffer;
import unnamed.EventLog;
import unnamed.OffersManager;

/**
 * Background task that hides an offer.
 */
final class RedeemOfferTask extends AsyncTask<CachedOffer, Void, Void> {
  private OfferRedemptionActivity activity;

  RedeemOfferTask(OfferRedemptionActivity activity) {
    this.activity = activity;
  }

  @Override
  protected final Void doInBackground(CachedOffer... params) {
    // Only the first argument is used, so execute must be given at least one offer.
    OffersManager.getInstance(this.activity).hideOffer(params[0]);
    return null;
  }

  @Override
  protected final void onPostExecute(Void result) {
    activity.redemptionCallback = null;
    activity.setResult(OfferRedemptionActivity.RESULT_OK);
    activity.finish();
    EventLog.offerEvents.hidden.record();
  }
}
