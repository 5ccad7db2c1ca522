/*
 * A base for the circulars' map overlays. It anchors the pin image at the middle of its bottom
 * edge, so the pin's tip marks the point, and it measures how far the pins reach from a chosen
 * centre.
 */
package com.google.android.apps.shopper.circulars;

import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

/**
 * Pins of the circulars' maps, with the spans a map zooms to when it centres on one pin.
 */
abstract class PinOverlay extends ItemizedOverlay<OverlayItem> {
  PinOverlay(Drawable marker) {
    super(boundCenterBottom(marker));
  }

  /** The latitude span, centred on the point, that takes in every pin. */
  final int getLatSpanAround(GeoPoint center) {
    int span = 0;
    for (int i = 0; i < size(); i++) {
      // Twice the largest distance from the centre, so a span centred there reaches the farthest
      // pin on either side. For example, pins 3000 above and 5000 below the centre give 10000.
      // With no pins the span stays 0.
      span = Math.max(span, 2 * Math.abs(getItem(i).getPoint().getLatitudeE6()
          - center.getLatitudeE6()));
    }
    return span;
  }

  /** The longitude span, centred on the point, that takes in every pin. */
  final int getLonSpanAround(GeoPoint center) {
    int span = 0;
    for (int i = 0; i < size(); i++) {
      span = Math.max(span, 2 * Math.abs(getItem(i).getPoint().getLongitudeE6()
          - center.getLongitudeE6()));
    }
    return span;
  }
}
