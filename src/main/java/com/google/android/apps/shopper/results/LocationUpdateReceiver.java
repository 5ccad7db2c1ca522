package com.google.android.apps.shopper.results;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver that listens for location updates and updates the contents
 * of the local view.
 *
 */
final class LocationUpdateReceiver extends BroadcastReceiver {

  private ProductDetailsActivity activity;

  LocationUpdateReceiver(ProductDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Only the location-updated action refreshes the local view; any other broadcast delivered to
    // this receiver is ignored.
    if ("com.google.android.apps.shopper.LOCATION_UPDATED".equals(intent.getAction())) {
      activity.localView.updateContents();
    }
  }
}
