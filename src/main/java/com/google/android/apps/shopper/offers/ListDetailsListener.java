/*
 * Opens OfferDetailsActivity for an offer chosen in the nearby list or map, marked as not
 * redeemable.
 */
package com.google.android.apps.shopper.offers;

import android.app.Activity;
import android.content.Intent;

import unnamed.CachedOffer;

/**
 * Opens the details of an offer of the nearby list or map, where the offer is saved or bought.
 */
final class ListDetailsListener implements OfferSelectListener {
  private final Activity activity;

  ListDetailsListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onOfferSelected(CachedOffer offer) {
    open(activity, offer, false);
  }

  /**
   * Shared by the list, redeem, map and expandable-list listeners: the offer and the redeemable
   * flag travel as the extras offer and is_redeemable.
   */
  static void open(Activity activity, CachedOffer offer, boolean redeemable) {
    Intent intent = new Intent(activity, OfferDetailsActivity.class);
    intent.putExtra("offer", offer);
    intent.putExtra("is_redeemable", redeemable);
    activity.startActivity(intent);
  }
}
