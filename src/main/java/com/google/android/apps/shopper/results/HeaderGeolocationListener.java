/*
 * Receives a geolocation result and updates the product details header, choosing the marker icon
 * from connectivity and location state and then showing the city name.
 */
package com.google.android.apps.shopper.results;

import android.location.Location;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ConnectivityMonitor;
import com.google.android.apps.shopper.util.GeolocationListener;
import com.google.android.apps.shopper.util.LocationMonitor;

final class HeaderGeolocationListener implements GeolocationListener {

  private ProductDetailsHeader header;

  HeaderGeolocationListener(ProductDetailsHeader header) {
    this.header = header;
  }

  /**
   * The null check comes before hasMovedSignificantly in the condition, so a null location never
   * reaches the monitor and still yields the disabled marker.
   */
  @Override
  public final void onGeolocation(Location location, String cityName) {
    // Display the disabled marker if there isn't any Internet connection, the location is unknown
    // or it has moved significantly.
    if (ConnectivityMonitor.isOffline() || location == null ||
        LocationMonitor.getInstance(header.getContext()).hasMovedSignificantly(location)) {
      header.icon.setImageResource(R.drawable.location_marker_disabled);
    } else {
      header.icon.setImageResource(R.drawable.location_marker_normal);
    }
    // The city name is shown in every case, including when the marker is disabled.
    header.summaryView.setText(cityName);
  }
}
