/*
 * Saves or redeems the redemption screen's offer on a background thread, then clears the
 * activity's redemptionState, sets RESULT_OK, finishes the activity and logs the event.
 */
package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;

import unnamed.EventLog;
import unnamed.OffersManager;

/**
 * Background task that performs an offer action.
 */
final class OfferActionTask extends AsyncTask<Void, Void, Void> {

  private OfferRedemptionActivity activity;
  private boolean remove;

  public OfferActionTask(OfferRedemptionActivity activity, boolean remove) {
    this.activity = activity;
    this.remove = remove;
  }

  @Override
  protected final Void doInBackground(Void... params) {
    // A remove value of true redeems the offer and false saves it; the same flag later picks which
    // event is logged.
    if (remove) {
      OffersManager.getInstance(this.activity).redeemOffer(activity.offer);
    } else {
      OffersManager.getInstance(this.activity).saveOffer(activity.offer);
    }
    return null;
  }

  @Override
  protected final void onPostExecute(Void result) {
    activity.redemptionState = null;
    activity.setResult(OfferRedemptionActivity.RESULT_OK);
    activity.finish();
    if (remove) {
      EventLog.offerEvents.redeemed.record();
    } else {
      EventLog.offerEvents.saved.record();
    }
  }
}
