/*
 * Two shared events in the "Product" group, the same group ProductActions and the product layouts
 * in Events use.
 */
package com.google.android.apps.shopper.analytics;

import com.google.android.apps.shopper.AnalyticsEvent;

/**
 * Events of the user's choices on the product screens.
 */
public final class UserEvents {
  private UserEvents() {
  }

  public static final AnalyticsEvent VIDEO_CLICK = new AnalyticsEvent("Product", "VideoClick");
  public static final AnalyticsEvent VISUALLY_SIMILAR_MODE = new AnalyticsEvent("Product", "VisuallySimilarLayout");
}
