package com.google.android.apps.shopper;

/**
 * Dimension resources under the names the newer screens use.
 */
public final class DimenIds {
  public static final int navigationDrawerWidth = R.dimen.navigation_drawer_width;

  private DimenIds() {
  }
}
