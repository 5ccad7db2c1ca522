/*
 * Holds one shared EventCounter keyed "NotificationClicks"; the private constructor blocks
 * instances.
 */
package com.google.android.apps.shopper.analytics;

import com.google.android.apps.shopper.EventCounter;

/**
 * Counters of the notification screens.
 */
public final class Counters {
  private Counters() {
  }

  public static final EventCounter NOTIFICATION_CLICKS = new EventCounter("NotificationClicks");
}
