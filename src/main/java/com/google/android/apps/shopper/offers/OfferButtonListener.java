package com.google.android.apps.shopper.offers;

import android.view.View;

import unnamed.CachedOffer;

/**
 * Forwards button clicks to the given OfferSelectListener and remembers the offer tied
 * to the button responsible for the click.
 */
final class OfferButtonListener implements View.OnClickListener {
  private OfferSelectListener offerListener;
  private CachedOffer offer;

  /**
   * The parent argument is not stored.
   */
  OfferButtonListener(OfferDetailsBalloon parent,
      OfferSelectListener offerListener, CachedOffer offer) {
    this.offerListener = offerListener;
    this.offer = offer;
  }

  @Override
  public final void onClick(View view) {
    // The same offer bound at construction is reported on every click, whatever view was clicked.
    this.offerListener.onOfferSelected(offer);
  }
}
