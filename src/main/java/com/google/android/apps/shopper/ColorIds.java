/*
 * Re-exports colour resource ids; each int is an id to resolve through Resources, not a colour
 * value.
 */
package com.google.android.apps.shopper;

/**
 * Colour resources under the names the newer screens use.
 */
public final class ColorIds {
  public static final int highlight = R.color.highlight;
  public static final int secondary_text = R.color.secondary_text;

  private ColorIds() {
  }
  public static final int location_highlight = R.color.location_highlight;
}
