/*
 * Each constant builds its event once in the fixed "Search" group; PRODUCT_SEARCH gives ("Search",
 * "ProductSearch").
 */
package com.google.android.apps.shopper.analytics;

import com.google.android.apps.shopper.AnalyticsEvent;

/**
 * Searches the user starts from the drawer screens, sent to analytics.
 */
public enum SearchActions {
  PRODUCT_SEARCH("ProductSearch");

  public final AnalyticsEvent event;

  SearchActions(String action) {
    event = new AnalyticsEvent("Search", action);
  }
}
