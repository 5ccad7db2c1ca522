package com.google.android.apps.shopper.offers;

import unnamed.CachedOffer;

/**
 * Interface for listening to clicks on a record in an offer list.
 */
public interface OfferSelectListener {
  /**
   * Executes the registered action for a given offer.
   *
   * @param offer The offer to act on.
   */
  void onOfferSelected(CachedOffer offer);
}
