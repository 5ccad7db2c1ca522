/*
 * Starts redemption when the redeem button is clicked and records the click stat.
 */
package com.google.android.apps.shopper.v3.offers;

import android.view.View;

import unnamed.NearbyType;
import unnamed.Stats;

/**
 * Click listener for the button that starts the redemption flow.
 */
final class RedeemOfferClickListener implements View.OnClickListener {
  private OfferDetailsActivity activity;

  RedeemOfferClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A saved offer is redeemed directly; other types need their matching saved offer, taken from
    // secondaryOffer once it has been loaded.
    if (activity.offer.getType() != NearbyType.SAVED_OFFER) {
      if (activity.secondaryOffer != null) {
        OfferDetailsActivity.startRedemption(activity, activity.secondaryOffer);
      } else if (activity.savedStateTask == null) {
        activity.savedStateTask = new LoadSavedOfferTask(activity);
        activity.savedStateTask.execute(true);
      }
    } else {
      OfferDetailsActivity.startRedemption(activity, activity.offer);
    }
    Stats.offerDetails.redeemClicked.record();
  } 
}
