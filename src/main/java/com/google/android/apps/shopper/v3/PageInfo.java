package com.google.android.apps.shopper.v3;

/**
 * Information about a single page in the pager.
 */
final class PageInfo {
  public String label;
  public int width;
  public int startX;
  public int endX;

  /**
   * The indicator argument is not stored.
   */
  PageInfo(StripPageIndicator indicator) {}
}
