/*
 * Callback with two outcomes: a failure signal that carries no data, or the resolved address.
 */
package com.google.android.apps.shopper.util;

/**
 * Receives the address of a location from {@link LocationHelper#resolveAddress}.
 */
public interface LocationCallback {
  void onLocationFailed();

  /** The address, or null when none was found. */
  void onAddressResolved(String address);
}
