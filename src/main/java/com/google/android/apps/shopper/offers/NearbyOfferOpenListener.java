/*
 * Starts a purchase on the nearby offers screen for whichever offer is selected, by passing it to
 * the activity's buyOffer method.
 */
package com.google.android.apps.shopper.offers;

import unnamed.CachedOffer;

/**
 * Listener to initiate a buy.
 */
final class NearbyOfferOpenListener implements OfferSelectListener {
  private NearbyOffersActivity activity;

  NearbyOfferOpenListener(NearbyOffersActivity nearbyOffersActivity) {
    this.activity = nearbyOffersActivity;
  }

  @Override
  public final void onOfferSelected(CachedOffer offer) {
    activity.buyOffer(offer);
  }
}
