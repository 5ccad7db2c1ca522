package com.google.android.apps.shopper.offers;

import android.graphics.drawable.Drawable;
import android.location.Location;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

import unnamed.CachedOffer;

/**
 * Map overlay that shows a marker for each added point.
 */
public final class OfferMapOverlay extends ItemizedOverlay {
  private final ArrayList<OverlayItem> items;

  public OfferMapOverlay(Drawable defaultMarker) {
    // The marker's anchor is set at its bottom centre, so the tip sits on the point.
    super(boundCenterBottom(defaultMarker));
    this.items = new ArrayList<OverlayItem>();
    populate();
  }

  public void addItem(GeoPoint point) {
    OverlayItem overlayItem = new OverlayItem(point, "", "");
    items.add(overlayItem);
    // populate must follow each add so the overlay reads the new size and items.
    populate();
  }

  /** Adds a marker at the offer's place; an offer without a place gets none. */
  public void setOffer(CachedOffer offer) {
    Location location = offer.getLocation();
    if (location != null) {
      addItem(new GeoPoint((int) (location.getLatitude() * 1E6),
          (int) (location.getLongitude() * 1E6)));
    }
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
