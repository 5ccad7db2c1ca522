package com.google.android.apps.shopper.util;

/**
 * Runnable used to queue a call to
 * {@code LocationManager.requestLocationUpdates} in handler.
 */
final class LocationUpdateRunnable implements Runnable {
  private LocationMonitor locationMonitor;
  
  LocationUpdateRunnable(LocationMonitor locationMonitor) {
    this.locationMonitor = locationMonitor;
  }
  @Override
  public void run() {
    // 600000 ms is ten minutes; 1000 m matches the distance used by isFarApart.
    locationMonitor.locationManager.requestLocationUpdates(
        LocationMonitor.getProviderName(), 600000L,
        1000.0F, locationMonitor);
  }
}
