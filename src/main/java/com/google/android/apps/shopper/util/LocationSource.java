package com.google.android.apps.shopper.util;

/**
 * Location source to be used by LocationMonitor.
 */
public enum LocationSource {
    /**
     * FAKE disables real updates and marks the location as always available.
     */
    NETWORK, GPS, FAKE
}
