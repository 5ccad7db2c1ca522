package com.google.android.apps.shopper.offers;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener that clears the locationsLoaded flag.
 *
 */
final class LocationsClearListener implements OnClickListener {
  private VouchersActivity activity;

  LocationsClearListener(VouchersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A click resets the flag so later spinner events are ignored until the next ready broadcast.
    VouchersActivity.setLocationsLoaded(activity, false);
  }
}
