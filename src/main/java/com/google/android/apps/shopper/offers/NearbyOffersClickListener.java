package com.google.android.apps.shopper.offers;

import android.view.View;

/**
 * Calls {@link NearbyOffersActivity#loadOffers} on the given {@link NearbyOffersActivity}
 * when a button is clicked.
 */
final class NearbyOffersClickListener implements View.OnClickListener {
  private NearbyOffersActivity activity;

  NearbyOffersClickListener(NearbyOffersActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Always passes false to loadOffers.
    activity.loadOffers(false);
  }
}
