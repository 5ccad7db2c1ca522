package com.google.android.apps.shopper.offers;

/**
 * Offer categories for saved offers.
 */
public enum OfferCategory {
  /**
   * This enum defines the category keys used to filter saved offers.
   */
  EXPIRING_SOON,
  AVAILABLE,
  PURCHASED,
  USED_AND_EXPIRED
}
