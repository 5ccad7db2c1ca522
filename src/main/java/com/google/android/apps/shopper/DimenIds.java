/*
 * Re-exports dimension resource ids; each int is an id, so a size must still be read through
 * Resources to get pixels.
 */
package com.google.android.apps.shopper;

/**
 * Dimension resources under the names the newer screens use.
 */
public final class DimenIds {
  /**
   * The only name here that differs from its resource, which is navigation_drawer_width.
   */
  public static final int navigationDrawerWidth = R.dimen.navigation_drawer_width;
  public static final int thumbnail_scroll_margin = R.dimen.thumbnail_scroll_margin;
  public static final int stream_item_padding = R.dimen.stream_item_padding;

  private DimenIds() {
  }

  // Orders (lurch).
  public static final int carousel_item_padding = R.dimen.carousel_item_padding;
  public static final int carousel_item_width = R.dimen.carousel_item_width;
  public static final int carousel_spacing = R.dimen.carousel_spacing;
  public static final int item_spacing = R.dimen.item_spacing;
  public static final int shipment_margin = R.dimen.shipment_margin;
}
