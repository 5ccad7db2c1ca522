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
    // The offers are hidden without refreshing after the details are shown.
    activity.viewCategoryDetail(offer);
    activity.hideOffers(false);
  }
}
