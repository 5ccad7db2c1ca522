package com.google.android.apps.shopper.offers;

/**
 * Possible states of the {@code #OfferBuyActivity}.
 * 
 */
enum OfferBuyState {
  /**
   * Listed in the order a purchase moves through. Only DONE stops the timeout error.
   */
  AUTHENTICATING,
  BEGINNING_PURCHASE,
  PURCHASE_IN_PROGRESS,
  DONE;
}
