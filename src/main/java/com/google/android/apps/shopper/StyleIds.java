package com.google.android.apps.shopper;

/**
 * Style resources under the names the newer screens use.
 */
public final class StyleIds {

  private StyleIds() {
  }

  // Circulars.
  public static final int offerKeyLineText = R.style.CircularOfferKeyLineText;
  public static final int mapKeyLineText = R.style.CircularMapKeyLineText;
}
