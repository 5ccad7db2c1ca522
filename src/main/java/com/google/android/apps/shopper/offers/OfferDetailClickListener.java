package com.google.android.apps.shopper.offers;

import android.view.View;

import unnamed.Category;

/**
 * Listener for selecting offers details.
 */
final class OfferDetailClickListener implements View.OnClickListener {
  private NearbyOffersActivity activity;
  private Category offer;

  OfferDetailClickListener(NearbyOffersActivity activity, Category offer) {
    this.activity = activity;
    this.offer = offer;
  }

  @Override
  public final void onClick(View view) {
    // The offers of the selected category are loaded without forcing a refresh.
    activity.selectCategory(offer);
    activity.loadOffers(false);
  }
}
