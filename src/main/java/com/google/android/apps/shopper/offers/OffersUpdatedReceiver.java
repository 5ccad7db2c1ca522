/*
 * Reloads the saved offers when the offers manager broadcasts a change, passing false so that no
 * progress is shown.
 */
package com.google.android.apps.shopper.offers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the saved offers, without showing progress, when the offers manager reports that they
 * changed.
 */
final class OffersUpdatedReceiver extends BroadcastReceiver {
  private SavedOffersActivity activity;

  OffersUpdatedReceiver(SavedOffersActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    activity.loadOffers(false);
  }
}
