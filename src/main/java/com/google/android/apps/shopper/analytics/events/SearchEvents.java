/*
 * Holds three AnalyticsEvent constants in the "Search" group, typed as TrackingEvent so each is
 * sent with a bare track(). Only the action string tells the three entry points apart.
 */
package com.google.android.apps.shopper.analytics.events;

import com.google.android.apps.shopper.AnalyticsEvent;
import com.google.android.apps.shopper.TrackingEvent;

/**
 * Searches by where they were started: the search dialog, a network suggestion or a history
 * suggestion.
 */
public final class SearchEvents {
  private SearchEvents() {
  }

  public static final TrackingEvent defaultEvent = new AnalyticsEvent("Search", "FromDialog");
  public static final TrackingEvent networkEvent = new AnalyticsEvent("Search", "FromNetworkSuggestion");
  public static final TrackingEvent historyEvent = new AnalyticsEvent("Search", "FromHistorySuggestion");
}
