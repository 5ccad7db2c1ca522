package com.google.android.apps.shopper.offers;

import android.view.View;

import unnamed.Analytics;
import unnamed.NearbyType;

/**
 * Listens for clicks on the save button in {@code #OfferDetailsActivity}.
 * 
 */
final class OfferDetailsSaveClickListener implements View.OnClickListener {
  private OfferDetailsActivity activity;

  OfferDetailsSaveClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Offers that are already saved are redeemed directly. Otherwise the pending saved copy is
    // used, and failing that the saved state is loaded.
    if (activity.offer.getType() == NearbyType.SAVED_OFFER) {
      OfferDetailsActivity.startRedemption(activity, activity.offer);
    } else if (activity.pendingOffer != null) {
      OfferDetailsActivity.startRedemption(activity, activity.pendingOffer);
    } else if (activity.savedStateTask == null) {
      activity.savedStateTask = new LoadSavedOfferTask(activity);
      activity.savedStateTask.execute(true);
    }
    Analytics.offers.saveClicks.trackClick();
  }
}
