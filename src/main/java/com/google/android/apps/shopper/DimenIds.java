package com.google.android.apps.shopper;

/**
 * Dimension resources under the names the newer screens use.
 */
public final class DimenIds {
  public static final int navigationDrawerWidth = R.dimen.navigation_drawer_width;
  public static final int thumbnail_scroll_margin = R.dimen.thumbnail_scroll_margin;

  private DimenIds() {
  }
}
