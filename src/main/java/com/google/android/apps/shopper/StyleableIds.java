package com.google.android.apps.shopper;

/**
 * Styleable attribute sets under the names the newer screens use.
 */
public final class StyleableIds {

  private StyleableIds() {
  }
}
