package com.google.android.apps.shopper.circulars;

import com.google.android.apps.shopper.DrawableIds;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import unnamed.StoreOffer;

/**
 * The pins of the circular's store offers; focusing one shows its offer under the map.
 */
final class OfferOverlay extends ItemizedOverlay<OverlayItem>
    implements ItemizedOverlay.OnFocusChangeListener {
  private final CircularMapFragment fragment;

  OfferOverlay(CircularMapFragment fragment) {
    super(boundCenterBottom(fragment.getResources().getDrawable(DrawableIds.circularMapPin)));
    this.fragment = fragment;
    setOnFocusChangeListener(this);
    populate();
  }

  @Override
  protected OverlayItem createItem(int i) {
    StoreOffer offer = fragment.offers.get(i);
    return new OverlayItem(new GeoPoint(offer.getLatitudeE6(), offer.getLongitudeE6()),
        offer.getStoreName(), offer.getMerchantName());
  }

  @Override
  public int size() {
    return fragment.offers.size();
  }

  @Override
  public void onFocusChanged(ItemizedOverlay overlay, OverlayItem newFocus) {
    if (newFocus != null) {
      fragment.selectedIndex = getLastFocusedIndex();
      if (fragment.listener != null) {
        fragment.listener.showOffer(fragment.offers.get(fragment.selectedIndex));
      }
    }
  }

  /** The latitude span, centred on the point, that takes in every pin. */
  int getLatSpanAround(GeoPoint center) {
    int span = 0;
    for (int i = 0; i < size(); i++) {
      span = Math.max(span, 2 * Math.abs(getItem(i).getPoint().getLatitudeE6()
          - center.getLatitudeE6()));
    }
    return span;
  }

  /** The longitude span, centred on the point, that takes in every pin. */
  int getLonSpanAround(GeoPoint center) {
    int span = 0;
    for (int i = 0; i < size(); i++) {
      span = Math.max(span, 2 * Math.abs(getItem(i).getPoint().getLongitudeE6()
          - center.getLongitudeE6()));
    }
    return span;
  }
}
