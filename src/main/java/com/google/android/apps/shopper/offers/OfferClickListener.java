/*
 * Forwards a click on an offer item's button to an OfferSelectListener with the item's offer, read
 * at click time, so one view can serve different actions.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

/**
 * Button listener for offer items.
 */
final class OfferClickListener implements View.OnClickListener {
  private OffersListItem item;
  private OfferSelectListener listener;

  OfferClickListener(OffersListItem item, OfferSelectListener listener) {
    this.item = item;
    this.listener = listener;
  }

  @Override
  public final void onClick(View v) {
    listener.onOfferSelected(item.getOffer());
  }
}
