/*
 * Each constant builds its event once, pairing the fixed "Product" group with the constant's
 * action string; for example, SHARE gives ("Product", "Share").
 */
package com.google.android.apps.shopper.analytics;

import com.google.android.apps.shopper.AnalyticsEvent;

/**
 * What the user does with a product, sent to analytics.
 */
public enum ProductActions {
  SHARE("Share");

  public final AnalyticsEvent event;

  ProductActions(String action) {
    event = new AnalyticsEvent("Product", action);
  }
}
