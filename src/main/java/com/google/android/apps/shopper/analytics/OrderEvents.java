/*
 * Holds shared event constants for the order details screen, with the return reminder toggles
 * nested apart.
 */
package com.google.android.apps.shopper.analytics;

import com.google.android.apps.shopper.AnalyticsEvent;

/**
 * Events of the order details screen.
 */
public final class OrderEvents {
  private OrderEvents() {
  }

  public static final AnalyticsEvent EMAIL_OPENED = new AnalyticsEvent("OrderDetails", "EmailOpened");
  public static final AnalyticsEvent FEEDBACK_CLICKED = new AnalyticsEvent("OrderDetails", "FeedbackClicked");
  public static final AnalyticsEvent STATUS_CHANGED = new AnalyticsEvent("OrderDetails", "StatusChanged");

  /**
   * The nested pair uses its own "ReturnReminder" group, so reminder switches report apart from
   * the OrderDetails events.
   */
  public static final class ReturnReminder {
    public static final AnalyticsEvent ENABLED = new AnalyticsEvent("ReturnReminder", "Enabled");
    public static final AnalyticsEvent DISABLED = new AnalyticsEvent("ReturnReminder", "Disabled");
  }
}
