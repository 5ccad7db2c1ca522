package com.google.android.apps.shopper.offers;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener that clears the locationsLoaded flag and reloads the areas and offers (the "done"
 * button of the hosted subscription screen).
 *
 */
final class LocationsClearListener implements OnClickListener {
  private VouchersActivity activity;

  LocationsClearListener(VouchersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A forced reload clears the flag, so the changed subscriptions are fetched again.
    VouchersActivity.reload(activity, true);
  }
}
