package com.google.android.apps.shopper.offers;

import unnamed.CachedOffer;

/**
 * Listener for save offer requests on the nearby offers page.
 */
final class NearbyOfferSelectListener implements OfferSelectListener {
  private NearbyOffersActivity activity;

  NearbyOfferSelectListener(NearbyOffersActivity nearbyOffersActivity) {
    this.activity = nearbyOffersActivity;
  }

  @Override
  public final void onOfferSelected(CachedOffer offer) {
    // True is passed with every save request made from this page.
    activity.saveOffer(offer, true);
  }
}
