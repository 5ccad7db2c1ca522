/*
 * Re-exports the link text appearance and the two circular key-line text styles under field names
 * the screens read.
 */
package com.google.android.apps.shopper;

/**
 * Style resources under the names the newer screens use.
 */
public final class StyleIds {

  private StyleIds() {
  }

  // Orders (lurch).
  public static final int link_text_appearance = R.style.link_text_appearance;
  // Circulars.
  public static final int offerKeyLineText = R.style.CircularOfferKeyLineText;
  public static final int mapKeyLineText = R.style.CircularMapKeyLineText;
}
