/*
 * On each geolocation update, forces the vouchers screen to reload and then refreshes its content;
 * the location and address passed in are not used.
 */
package com.google.android.apps.shopper.offers;

import android.location.Location;

import com.google.android.apps.shopper.util.GeolocationListener;

/**
 * Handles location changes.
 *
 */
final class LocationChangeListener implements GeolocationListener {
  private VouchersActivity activity;

  LocationChangeListener(VouchersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGeolocation(Location location, String address) {
    VouchersActivity.reload(activity, true);
    activity.updateContent();
  }

}
