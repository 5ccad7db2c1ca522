/*
 * The callback through which StoreOverlay hands the focused Store to the map's host.
 */
package com.google.android.apps.shopper.circulars;

/**
 * Told when a store is picked on the stores map; the host of {@link CircularsMapFragment}.
 */
public interface StoreSelectionListener {
  void openStoreLink(Store store);
}
