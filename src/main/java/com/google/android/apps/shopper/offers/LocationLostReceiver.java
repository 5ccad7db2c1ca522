package com.google.android.apps.shopper.offers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Clears the <code>locationsLoaded</code> flag of the activity when a
 * broadcast is received.
 *
 */
final class LocationLostReceiver extends BroadcastReceiver {
  private VouchersActivity activity;

  LocationLostReceiver(VouchersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // After this broadcast, spinner selections are ignored until locations are ready again.
    activity.locationsLoaded = false;
  }
}
