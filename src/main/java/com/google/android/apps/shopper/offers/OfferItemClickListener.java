/*
 * Opens the details screen for a tapped row of the saved offers list, passing the offer and
 * whether it may be redeemed, then logs that the details were opened.
 */
package com.google.android.apps.shopper.offers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import unnamed.CachedOffer;
import unnamed.EventLog;
import unnamed.NearbyType;

/**
 * Listener for item selection events.
 */
final class OfferItemClickListener implements AdapterView.OnItemClickListener {
  private SavedOffersActivity activity;

  OfferItemClickListener(SavedOffersActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view,
      int position, long id) {
    CachedOffer offer = (CachedOffer) parent.getItemAtPosition(position);
    Intent intent = new Intent(activity, OfferDetailsActivity.class);
    // The offer is placed in the intent as an extra under "offer", so CachedOffer must be a type
    // Intent.putExtra accepts.
    intent.putExtra("offer", offer);
    // Only offers of type SAVED_OFFER are flagged redeemable; every other type gets false.
    intent.putExtra("is_redeemable", offer.getType() == NearbyType.SAVED_OFFER);
    activity.startActivity(intent);
    EventLog.offerEvents.detailsOpened.record();
  }
}
