/*
 * Opens the offer's details marked as redeemable, through the same shared starter that
 * ListDetailsListener uses with false.
 */
package com.google.android.apps.shopper.offers;

import android.app.Activity;

import unnamed.CachedOffer;

/**
 * Opens the details of a saved offer of the nearby list or map, from where it is redeemed.
 */
final class ListRedeemListener implements OfferSelectListener {
  private final Activity activity;

  ListRedeemListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onOfferSelected(CachedOffer offer) {
    ListDetailsListener.open(activity, offer, true);
  }
}
