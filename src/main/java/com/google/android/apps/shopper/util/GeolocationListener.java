package com.google.android.apps.shopper.util;

import android.location.Location;

/**
 * Callback interface for reverse geolocation events.
 */
public interface GeolocationListener {

  /**
   * Called with the reverse geocoding result.
   *
   * @param location location for the address
   * @param address  human-readable address
   */
  public void onGeolocation(Location location, String address);
}
