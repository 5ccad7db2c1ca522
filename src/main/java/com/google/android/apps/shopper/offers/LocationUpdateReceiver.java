/*
 * Reloads the vouchers when a location update is broadcast, passing false where RefreshReceiver
 * passes true, so this reload does not skip the cache.
 */
package com.google.android.apps.shopper.offers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the vouchers for the new position when the location monitor reports an update.
 */
final class LocationUpdateReceiver extends BroadcastReceiver {
  private VouchersActivity activity;

  LocationUpdateReceiver(VouchersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    VouchersActivity.reload(activity, false);
  }
}
