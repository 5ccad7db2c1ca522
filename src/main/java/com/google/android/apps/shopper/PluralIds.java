package com.google.android.apps.shopper;

/**
 * Plural resources under the names the newer screens use.
 */
public final class PluralIds {

  private PluralIds() {
  }
}
