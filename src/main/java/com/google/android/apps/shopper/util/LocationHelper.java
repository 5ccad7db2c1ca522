/*
 * Process-wide singleton that forwards location queries to LocationMonitor. It adapts
 * LocationMonitor's geolocation listener to LocationCallback and exposes the monitor's locale
 * country.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.location.Location;

/**
 * The drawer screens' view of the device location, kept by {@link LocationMonitor}.
 */
public final class LocationHelper {
  /**
   * Created lazily without synchronisation, so getInstance should be called from one thread only.
   */
  private static LocationHelper instance;
  private final LocationMonitor monitor;

  private LocationHelper(LocationMonitor monitor) {
    this.monitor = monitor;
  }

  public static LocationHelper getInstance(Context context) {
    if (instance == null) {
      // Only the context passed on the first call is used; later contexts are ignored.
      instance = new LocationHelper(LocationMonitor.getInstance(context));
    }
    return instance;
  }

  /** Asks for a fresh location, unless a chosen location stands in for it. */
  public void refresh() {
    monitor.restartUpdates();
  }

  /** Whether the user allows the app to use the location. */
  public boolean isLocationSupported() {
    return monitor.isLocationEnabled();
  }

  public boolean isProviderEnabled() {
    return monitor.isProviderEnabled();
  }

  public Location getLastLocation() {
    return monitor.getLocation();
  }

  public void resolveAddress(Location location, final LocationCallback callback) {
    // The resolved location is ignored and only the address reaches the callback. onLocationFailed
    // is never called from this method.
    monitor.reverseGeocode(location, new GeolocationListener() {
      @Override
      public void onGeolocation(Location resolved, String address) {
        callback.onAddressResolved(address);
      }
    });
  }

  public static Location toLocation(unnamed.Coordinates coordinates) {
    // Static forwarder to LocationMonitor.toLocation.
    return LocationMonitor.toLocation(coordinates);
  }

  /** The country of the user's location, for the units of distances. */
  public String getCountryCode() {
    return monitor.getLocale().getCountry();
  }
}
