package com.google.android.apps.shopper.offers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the <code>locationsLoaded</code> flag of the activity when a
 * broadcast is received.
 *
 */
final class LocationReadyReceiver extends BroadcastReceiver {
  private VouchersActivity activity;

  LocationReadyReceiver(VouchersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The ready broadcast lets AreaSelectedListener act on spinner selections again.
    activity.locationsLoaded = true;
  }
}
