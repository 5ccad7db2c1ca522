/*
 * Opens the details of the offer whose balloon was tapped, as not redeemable, after the balloon
 * has been hidden.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

final class MapBalloonClickListener implements View.OnClickListener {
  private NearbyOffersMapActivity activity;

  MapBalloonClickListener(NearbyOffersMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Hides the balloon before opening the details for the selected offer.
    activity.hideBalloon();
    // selectedOffer was set by OfferTapHandler when it showed this balloon.
    ListDetailsListener.open(activity, activity.selectedOffer, false);
  }
}
