/*
 * Opens the redemption screen for a selected offer of type SAVED_OFFER and logs that it was
 * opened; any other offer type only gets a short toast.
 */
package com.google.android.apps.shopper.offers;

import android.content.Intent;
import android.widget.Toast;

import unnamed.CachedOffer;
import unnamed.EventLog;
import unnamed.NearbyType;

/**
 * Offer selection handler that opens the offer redemption page.
 */
final class OpenOfferListener implements OfferSelectListener {
  private SavedOffersActivity activity;

  OpenOfferListener(SavedOffersActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onOfferSelected(CachedOffer offer) {
    if (offer.getType() == NearbyType.SAVED_OFFER) {
      Intent intent = new Intent(activity, OfferRedemptionActivity.class);
      intent.putExtra("offer", offer);
      // The redemption screen receives the offer plus an is_from_list flag that this path always
      // sets to true.
      intent.putExtra("is_from_list", true);
      activity.startActivity(intent);
      EventLog.offerEvents.redemptionOpened.record();
    } else {
      // Other offer types get a fixed English text rather than a string resource.
      Toast.makeText(activity.getContext(), "Not implemented.", Toast.LENGTH_SHORT).show();
    }
  }
}
