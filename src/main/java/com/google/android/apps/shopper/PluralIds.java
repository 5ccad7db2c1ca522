/*
 * Re-exports R.plurals ids under the names the screens read. Each field only copies an id, so
 * editing a plurals resource changes every screen that uses its field.
 */
package com.google.android.apps.shopper;

/**
 * Plural resources under the names the newer screens use.
 */
public final class PluralIds {
  public static final int j = R.plurals.histogram_stars;
  public static final int review_count = R.plurals.review_count;

  private PluralIds() {
  }

  // Orders (lurch).
  public static final int action_required = R.plurals.action_required;
  public static final int feedback_preview_header = R.plurals.feedback_preview_header;
  public static final int item_count = R.plurals.item_count;
  public static final int item_count_secondary = R.plurals.item_count_secondary;
  public static final int shipment_count = R.plurals.shipment_count;
  // Circulars.
  public static final int a = R.plurals.circular_offer_stores;
  /**
   * CategoryListAdapter reads this with the offer count as both the quantity and the format
   * argument.
   */
  public static final int circularCategoryOffers = R.plurals.circular_category_offers;
}
