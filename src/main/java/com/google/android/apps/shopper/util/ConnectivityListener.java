package com.google.android.apps.shopper.util;

import android.location.Location;

/**
 * Listener for a single location update.
 */
public interface ConnectivityListener {
  
  /**
     * Called when location updates are available.
     *
     * @param location location information
     */
    void onLocationChanged(Location location);
    
}
