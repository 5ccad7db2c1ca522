package com.google.android.apps.shopper;

/**
 * Style resources under the names the newer screens use.
 */
public final class StyleIds {

  private StyleIds() {
  }
}
