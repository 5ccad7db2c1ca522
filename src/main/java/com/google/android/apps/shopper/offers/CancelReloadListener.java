package com.google.android.apps.shopper.offers;

import android.content.DialogInterface;

/**
 * Retries loading of nearby offers when the loading dialog is cancelled.
 */
final class CancelReloadListener implements DialogInterface.OnCancelListener {
  private NearbyOffersActivity activity;

  CancelReloadListener(NearbyOffersActivity nearbyOffersActivity) {
    this.activity = nearbyOffersActivity;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    // Cancelling the dialog starts a fetch again instead of giving up.
    activity.loadOffers(false);
  }
}
