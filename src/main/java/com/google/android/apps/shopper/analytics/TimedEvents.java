/*
 * Both events share the "Requests" group. They hold no duration themselves, so whoever sends them
 * supplies the time.
 */
package com.google.android.apps.shopper.analytics;

import com.google.android.apps.shopper.AnalyticsEvent;

/**
 * Events that carry how long a request took, in milliseconds.
 */
public final class TimedEvents {
  private TimedEvents() {
  }

  public static final AnalyticsEvent SUGGESTIONS_REQUEST = new AnalyticsEvent("Requests", "Suggestions");

  public static final AnalyticsEvent NOTIFICATIONS_REQUEST =
      new AnalyticsEvent("Requests", "Notifications");
}
