/*
 * Exposes one AnalyticsEvent typed as TrackingEvent, so callers see only its track method.
 */
package com.google.android.apps.shopper.analytics.events;

import com.google.android.apps.shopper.AnalyticsEvent;
import com.google.android.apps.shopper.TrackingEvent;

/**
 * Searches opened from a link.
 */
public final class LinkEvents {
  private LinkEvents() {
  }

  public static final TrackingEvent viewEvent = new AnalyticsEvent("Search", "FromLink");
}
