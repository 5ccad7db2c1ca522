package com.google.android.apps.shopper.offers;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * Map overlay for nearby offers.
 */
public final class OfferOverlay extends ItemizedOverlay {

  /**
   * The list's order defines the item indexes that createItem and the focus listener report.
   */
  private final ArrayList<OverlayItem> items =
      new ArrayList<OverlayItem>();

  /**
   * Creates an empty overlay using the given default Drawable.
   *
   * @param defaultMarker the default marker Drawable to be used.
   */
  public OfferOverlay(Drawable defaultMarker, Handler focusHandler) {
    // boundCenterBottom anchors the marker's bottom center on the point.
    super(boundCenterBottom(defaultMarker));
    setOnFocusChangeListener(new OverlayFocusListener(this, focusHandler));
    // populate must run after every change to items, even when the list is empty, or the overlay
    // keeps stale state.
    populate();
  }

  /**
   * Adds a new location to be marked with the given marker.
   *
   * @param location the location to be marked.
   * @param marker the (optional) marker to use.
   */
  public void addLocation(Location location, Drawable marker) {
    double latitude = location.getLatitude();
    double longitude = location.getLongitude();
    // GeoPoint takes microdegrees; a latitude of 37.422 becomes 37422000, and the cast truncates
    // any further fraction.
    GeoPoint geoPoint = new GeoPoint(
        (int) (latitude * 1E6),
        (int) (longitude * 1E6));
    OverlayItem item = new OverlayItem(geoPoint, "", "");
    if (marker != null) {
      item.setMarker(boundCenterBottom(marker));
    }
    items.add(item);
    populate();
  }

  /**
   * Clears all markers from the overlay, leaving it empty.
   */
  public void clearItems() {
    items.clear();
    // The focus index is reset so it cannot point past the cleared list.
    setLastFocusedIndex(-1);
    populate();
  }

  @Override
  protected OverlayItem createItem(int i) {
    return items.get(i);
  }

  @Override
  public int size() {
    return items.size();
  }
}
