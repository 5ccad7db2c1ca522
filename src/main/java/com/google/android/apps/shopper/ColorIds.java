package com.google.android.apps.shopper;

/**
 * Colour resources under the names the newer screens use.
 */
public final class ColorIds {

  private ColorIds() {
  }
  public static final int location_highlight = R.color.location_highlight;
}
