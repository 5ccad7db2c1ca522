package com.google.android.apps.shopper;

/**
 * Plural resources under the names the newer screens use.
 */
public final class PluralIds {

  private PluralIds() {
  }

  // Circulars.
  public static final int a = R.plurals.circular_offer_stores;
  public static final int circularCategoryOffers = R.plurals.circular_category_offers;
}
