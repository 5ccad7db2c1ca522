/*
 * Reloads saved offers on each received broadcast, passing true to loadOffers; the intent's action
 * and contents are not inspected.
 */
package com.google.android.apps.shopper.offers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads saved offers when a broadcast is received.
 */
final class ReloadReceiver extends BroadcastReceiver {
  private SavedOffersActivity activity;

  ReloadReceiver(SavedOffersActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    activity.loadOffers(true);
  }
}
