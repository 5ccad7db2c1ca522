/*
 * The callback through which OfferOverlay hands the focused pin's StoreOffer to the map's host.
 */
package com.google.android.apps.shopper.circulars;

import unnamed.StoreOffer;

/**
 * Told when a store's pin is picked on the circular's map; the host of {@link CircularMapFragment}.
 */
public interface MapOfferListener {
  void showOffer(StoreOffer selectedOffer);
}
