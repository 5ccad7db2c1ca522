package com.google.android.apps.shopper.offers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes nearby offers when a broadcast is received.
 */
final class NearbyRefreshReceiver extends BroadcastReceiver {
  private NearbyOffersActivity activity;

  NearbyRefreshReceiver(NearbyOffersActivity nearbyOffersActivity) {
    this.activity = nearbyOffersActivity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A true value forces a refresh, skipping the cache.
    activity.loadOffers(true);
  }
}
