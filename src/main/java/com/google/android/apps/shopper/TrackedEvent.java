/*
 * Holds one shared AnalyticsEvent constant; the private constructor blocks instances.
 */
package com.google.android.apps.shopper;

/**
 * Events of the orders' opt-in panel.
 */
public final class TrackedEvent {
  private TrackedEvent() {
  }

  public static final AnalyticsEvent OPT_IN_SHOWN = new AnalyticsEvent("Orders", "OptInShown");
}
