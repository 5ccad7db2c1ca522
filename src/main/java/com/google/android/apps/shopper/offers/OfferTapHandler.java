/*
 * Shows or hides the map activity's balloon on the handler's thread according to each selection
 * message.
 */
package com.google.android.apps.shopper.offers;

import android.os.Handler;
import android.os.Message;

import unnamed.CachedOffer;

/**
 * Receives marker selections from the map's overlay: the message's what field is the index into
 * the mapped offers, or -1 when the selection was cleared.
 */
final class OfferTapHandler extends Handler {
  private NearbyOffersMapActivity activity;

  OfferTapHandler(NearbyOffersMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    if (message.what == -1) {
      activity.hideBalloon();
    } else {
      // what indexes mappedOffers directly, so 2 picks the third mapped offer; selectedOffer is
      // set before showBalloon so that the balloon and a later tap on it use this offer.
      activity.selectedOffer = (CachedOffer) activity.mappedOffers.get(message.what);
      activity.showBalloon();
    }
  }
}
