/*
 * Reloads nearby offers, without forcing a refresh, when a dialog button is pressed; whichever
 * button was pressed, the reload is the same.
 */
package com.google.android.apps.shopper.offers;

import android.content.DialogInterface;

/**
 * Retries loading of nearby offers.
 */
final class ReloadOffersClickListener implements DialogInterface.OnClickListener {
  private NearbyOffersActivity activity;

  ReloadOffersClickListener(NearbyOffersActivity nearbyOffersActivity) {
    this.activity = nearbyOffersActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    activity.loadOffers(false);
  }
}
