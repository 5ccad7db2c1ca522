/*
 * Receiver that CurrentLocationView registers while attached; on the LOCATION_UPDATED action it
 * makes the view re-read location state.
 */
package com.google.android.apps.shopper.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LocationUpdateReceiver extends BroadcastReceiver {
  
  private CurrentLocationView view;
  
  LocationUpdateReceiver(CurrentLocationView view) {
    this.view = view;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent) {
    // The action is checked again, so any other intent delivered here is ignored.
    if ("com.google.android.apps.shopper.LOCATION_UPDATED".equals(intent.getAction())) {
      view.refreshLocation();
    }
  }
}
