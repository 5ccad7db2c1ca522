// Stand-in for the Google Maps add-on (com.google.android.maps), which is not available as a
// library: OverlayItem, one marked point of an ItemizedOverlay.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

/**
 * A point with a title, a snippet and an optional marker of its own.
 */
public class OverlayItem {
  private final GeoPoint point;
  private final String title;
  private final String snippet;
  private Drawable marker;

  public OverlayItem(GeoPoint point, String title, String snippet) {
    this.point = point;
    this.title = title;
    this.snippet = snippet;
  }

  /**
   * Sets the marker drawn for this item instead of the overlay's default one.
   */
  public void setMarker(Drawable marker) {
    // The marker is only kept in this stub, while the add-on's overlay draws it in place of the
    // default marker.
    this.marker = marker;
  }

  public GeoPoint getPoint() {
    return point;
  }
}
