package com.google.android.apps.shopper.offers;

import unnamed.CachedOffer;

/**
 * Offer selection handler that opens the offer details page.
 */
final class NearbyOfferActionListener implements OfferSelectListener {
  private NearbyOffersActivity activity;

  NearbyOfferActionListener(NearbyOffersActivity nearbyOffersActivity) {
    this.activity = nearbyOffersActivity;
  }

  @Override
  public final void onOfferSelected(CachedOffer offer) {
    // Details always load with a true second argument.
    activity.loadOfferDetails(offer, true);
  }
}
