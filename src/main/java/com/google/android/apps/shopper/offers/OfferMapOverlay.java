package com.google.android.apps.shopper.offers;

import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * Map overlay that shows a marker for each added point.
 */
public final class OfferMapOverlay extends ItemizedOverlay {
  private final ArrayList<OverlayItem> items;

  public OfferMapOverlay(Drawable defaultMarker) {
    // The marker's anchor is set at its bottom centre, so the tip sits on the point.
    super(boundCenterBottom(defaultMarker));
    this.items = new ArrayList<OverlayItem>();
  }

  public void addItem(GeoPoint point) {
    OverlayItem overlayItem = new OverlayItem(point, "", "");
    items.add(overlayItem);
    // populate must follow each add so the overlay reads the new size and items.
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
