package com.google.android.apps.shopper.v3;

/**
 * Provides titles for items by position.
 */
public interface TitleProvider {
  /**
   * Returns the String title to display at a given position.
   */
  String getTitle(int position);
}
