/*
 * Looks up the saved copy of the activity's current offer off the main thread and stores it in the
 * activity's pendingOffer. The single Boolean passed to execute decides feedback: when true, a
 * found offer starts redemption and a missing one shows an error toast. The activity's
 * savedStateTask is cleared at the end.
 */
package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.shopper.R;

import unnamed.CachedOffer;
import unnamed.OffersManager;

/**
 * Background task that looks up the saved copy of the activity's offer and,
 * if requested, hands it to the activity.
 */
final class LoadSavedOfferTask extends AsyncTask {
  private boolean showFeedback;
  private OfferDetailsActivity activity;

  LoadSavedOfferTask(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  protected final void onPreExecute() {}

  @Override
  protected final Object doInBackground(Object[] booleans) {
    // The first execute argument must be a Boolean; with no argument or a null one, this line
    // throws.
    showFeedback = (Boolean) booleans[0];
    final OffersManager offersManager = OffersManager.getInstance(activity);
    return offersManager.getSavedOffer(activity.offer.getKey());
  }

  @Override
  protected final void onPostExecute(Object result) {
    final CachedOffer offer = (CachedOffer) result;
    // Stored even when null, so a failed lookup replaces any earlier pending offer.
    activity.pendingOffer = offer;
    if (offer == null) {
      Log.w("OfferDetailsActivity", "Could not find saved offer: " + activity.offer.getKey());
      if (showFeedback) {
        Toast.makeText(activity, R.string.offer_redeem_error, Toast.LENGTH_SHORT).show();
      }
    } else {
      if (showFeedback) {
        OfferDetailsActivity.startRedemption(activity, offer);
      }
    }
    activity.savedStateTask = null;
  }
}
