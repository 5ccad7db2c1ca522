package com.google.android.apps.shopper;

/**
 * Plural resources under the names the newer screens use.
 */
public final class PluralIds {
  public static final int j = R.plurals.histogram_stars;
  public static final int review_count = R.plurals.review_count;

  private PluralIds() {
  }
}
