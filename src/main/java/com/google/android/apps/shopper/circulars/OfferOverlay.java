/*
 * Draws one map pin per StoreOffer in the fragment's offers list; it reads that list and writes
 * the fragment's selectedIndex directly. The constructor registers itself as focus listener and
 * calls populate(), which builds the pins through size() and createItem, so the offers must be in
 * place before construction. Focusing a pin records its index and passes the pin's offer to the
 * fragment's listener when one is set.
 */
package com.google.android.apps.shopper.circulars;

import com.google.android.apps.shopper.DrawableIds;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import unnamed.StoreOffer;

/**
 * The pins of the circular's store offers; focusing one shows its offer under the map.
 */
final class OfferOverlay extends PinOverlay
    implements ItemizedOverlay.OnFocusChangeListener {
  private final CircularMapFragment fragment;

  OfferOverlay(CircularMapFragment fragment) {
    super(fragment.getResources().getDrawable(DrawableIds.circularMapPin));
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
    // A null focus means focus was cleared, and the last recorded selection stays.
    if (newFocus != null) {
      fragment.selectedIndex = getLastFocusedIndex();
      if (fragment.listener != null) {
        fragment.listener.showOffer(fragment.offers.get(fragment.selectedIndex));
      }
    }
  }
}
