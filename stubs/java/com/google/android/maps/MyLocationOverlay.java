// Stand-in for the Google Maps add-on (com.google.android.maps), which is not available as a
// library: MyLocationOverlay, which follows the device's location while enabled (draws nothing).
package com.google.android.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Keeps the device's latest location fix from the LocationManager while enabled.
 */
public class MyLocationOverlay extends Overlay {
  private final Context context;
  private final MapView mapView;
  private final LocationListener listener = new FixListener();
  private Location myLocation;

  public MyLocationOverlay(Context context, MapView mapView) {
    this.context = context;
    this.mapView = mapView;
  }

  /**
   * Starts following the enabled location providers, starting from their last known fix.
   *
   * @return whether any provider is enabled
   */
  public boolean enableMyLocation() {
    LocationManager manager =
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean enabled = false;
    for (String provider : manager.getProviders(true)) {
      Location fix = manager.getLastKnownLocation(provider);
      if (fix != null && (myLocation == null || fix.getTime() > myLocation.getTime())) {
        myLocation = fix;
      }
      manager.requestLocationUpdates(provider, 0, 0, listener);
      enabled = true;
    }
    return enabled;
  }

  public void disableMyLocation() {
    LocationManager manager =
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    manager.removeUpdates(listener);
  }

  private final class FixListener implements LocationListener {
    @Override
    public void onLocationChanged(Location location) {
      // Only the fix is kept and the map redrawn, while the add-on's overlay also draws the
      // device's location on the map.
      myLocation = location;
      mapView.postInvalidate();
    }
  }
}
