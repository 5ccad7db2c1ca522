/*
 * On a click, hands the held StoreOffer to CircularMapActivity.openOfferUrl; the activity decides
 * how the link opens.
 */
package com.google.android.apps.shopper.circulars;

import android.view.View;

import unnamed.StoreOffer;

/**
 * Opens the link of the store offer shown under the map.
 */
final class OfferDetailClickListener implements View.OnClickListener {
  private final CircularMapActivity activity;
  private final StoreOffer offer;

  OfferDetailClickListener(CircularMapActivity activity, StoreOffer offer) {
    this.activity = activity;
    this.offer = offer;
  }

  @Override
  public void onClick(View v) {
    activity.openOfferUrl(offer);
  }
}
