/*
 * Looks up, on a background thread, the saved offer stored under the current offer's key, then on
 * the UI thread stores it as the activity's secondaryOffer. The single Boolean argument decides
 * whether a found offer is redeemed at once and whether a miss shows an error toast.
 */
package com.google.android.apps.shopper.v3.offers;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.shopper.R;

import unnamed.CachedOffer;
import unnamed.OffersManager;

/**
 * AsyncTask that loads the saved offer corresponding to a nearby offer's key and optionally
 * redeems it.
 */
final class LoadSavedOfferTask extends AsyncTask<Boolean, Void, CachedOffer> {
  private OfferDetailsActivity activity;

  /**
   * Written in doInBackground and read in onPostExecute; AsyncTask runs these in that order, so
   * the value is set before it is read.
   */
  private boolean showToast;

  LoadSavedOfferTask(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  protected CachedOffer doInBackground(Boolean... params) {
    showToast = params[0];
    OffersManager offersManager = OffersManager.getInstance(activity);
    return (CachedOffer) offersManager.getSavedOffer(activity.offer.getKey());
  }

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected void onPostExecute(CachedOffer o) {
    activity.secondaryOffer = o;
    if (null != o) {
      if (showToast) {
        OfferDetailsActivity.startRedemption(activity, o);
      }
    } else {
      Log.w("v3.OfferDetailsActvity", "Could not find saved offer: " + activity.offer.getKey());
      if (showToast) {
        Toast.makeText(activity, R.string.offer_redeem_error, Toast.LENGTH_SHORT).show();
      }
    }

    // Clearing this lets RedeemOfferClickListener start a new lookup on a later click.
    activity.savedStateTask = null;
  }
}
