/*
 * Looks up the stored copy of an offer by its key off the main thread. It then opens
 * OfferRedemptionActivity with that copy as the "offer" extra and a slide-up transition, or shows
 * an error toast when the lookup returns null. Only the first argument is used, and detailsTask is
 * cleared either way.
 */
package com.google.android.apps.shopper.offers;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.apps.shopper.R;

import unnamed.CachedOffer;
import unnamed.OffersManager;

final class RedeemOfferTask2 extends AsyncTask<CachedOffer, Void, CachedOffer> {
  private NearbyOffersActivity activity;

  RedeemOfferTask2(NearbyOffersActivity activity) {
    this.activity = activity;
  }

  protected CachedOffer doInBackground(CachedOffer... offers) {
    return OffersManager.getInstance(activity).getSavedOffer(offers[0].getKey());
  }

  @Override
  protected void onPostExecute(CachedOffer offer) {
    if (offer != null) {
      Intent intent = new Intent(activity, OfferRedemptionActivity.class);
      intent.putExtra("offer", offer);
      activity.startActivity(intent);
      activity.overridePendingTransition(R.anim.slide_in_up, R.anim.zorder_bottom);
    } else {
      Toast.makeText(activity, 
          R.string.offer_redeem_error, Toast.LENGTH_SHORT).show();
    }
    activity.detailsTask = null;
  }
}
