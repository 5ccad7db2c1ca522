/*
 * Draws one pin per Store in the fragment's stores list. Each pin is titled with the store's name
 * and carries, as snippet, the name of the merchant found for that store in the fragment's
 * merchants map. The constructor calls populate(), so stores and merchants must be filled before
 * construction, and every store needs a merchant entry.
 */
package com.google.android.apps.shopper.circulars;

import com.google.android.apps.shopper.DrawableIds;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import unnamed.Merchant;

/**
 * The pins of the merchants' stores. A store the user picks once the map shows opens its link;
 * the store the map opens focused on doesn't.
 */
final class StoreOverlay extends PinOverlay
    implements ItemizedOverlay.OnFocusChangeListener {
  private final CircularsMapFragment fragment;

  StoreOverlay(CircularsMapFragment fragment) {
    super(fragment.getResources().getDrawable(DrawableIds.circularMapPin));
    this.fragment = fragment;
    setOnFocusChangeListener(this);
    populate();
  }

  @Override
  protected OverlayItem createItem(int i) {
    Store store = fragment.stores.get(i);
    Merchant merchant = fragment.merchants.get(store);
    return new OverlayItem(new GeoPoint(store.getLatitudeE6(), store.getLongitudeE6()),
        store.getName(), merchant.getName());
  }

  @Override
  public int size() {
    return fragment.stores.size();
  }

  @Override
  public void onFocusChanged(ItemizedOverlay overlay, OverlayItem newFocus) {
    // A null focus, or a focus set while the fragment is not resumed, opens nothing; only focus
    // given to a resumed map with a listener opens the store's link.
    if (newFocus != null && fragment.isResumed() && fragment.listener != null) {
      fragment.listener.openStoreLink(fragment.stores.get(getLastFocusedIndex()));
    }
  }
}
