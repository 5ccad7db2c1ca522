package com.google.android.apps.shopper.offers;

import android.os.Handler;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

/**
 * Listener when items in the map overlay are selected.
 */
final class OverlayFocusListener implements ItemizedOverlay.OnFocusChangeListener {
  private Handler handler;

  /**
   * Creates a listener that sends the index of the focused overlay item,
   * or -1 if none, to the given handler.
   *
   * @param offerOverlay the associated overlay.
   * @param offerHandler the handler to be notified.
   */
  OverlayFocusListener(OfferOverlay offerOverlay, Handler offerHandler) {
    // The overlay argument is not stored; only the handler is kept.
    handler = offerHandler;
  }

  @Override
  public void onFocusChanged(ItemizedOverlay overlay, OverlayItem item) {
    // The handler receives the item index as the message what value, or -1 when focus is cleared.
    handler.sendEmptyMessage(
        item == null ? -1 : overlay.getLastFocusedIndex());
  }
}
