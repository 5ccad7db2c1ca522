/*
 * Holds three circular analytics events as shared constants and sends one for each step of a walk
 * through a circular: viewing it, picking a category, picking an offer. Each event is labelled
 * with the circular's tracking id.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;

import com.google.android.apps.shopper.AnalyticsEvent;

/**
 * The analytics of a walk through a circular: each step is sent with the circular's tracking id.
 */
final class CircularNavigator {
  /**
   * The category and action strings are fixed, and only the label changes from call to call.
   */
  static final AnalyticsEvent CIRCULAR_VIEWED = new AnalyticsEvent("Circulars", "CircularViewed");
  static final AnalyticsEvent CATEGORY_SELECTED =
      new AnalyticsEvent("Circulars", "CategorySelected");
  static final AnalyticsEvent OFFER_SELECTED = new AnalyticsEvent("Circulars", "OfferSelected");

  /**
   * Private, so only the static methods are used.
   */
  private CircularNavigator() {
  }

  static void trackCircularViewed(Context context, String trackingId) {
    CIRCULAR_VIEWED.trackWithLabel(trackingId);
  }

  static void trackCategorySelected(Context context, String trackingId) {
    CATEGORY_SELECTED.trackWithLabel(trackingId);
  }

  static void trackOfferSelected(Context context, String trackingId) {
    OFFER_SELECTED.trackWithLabel(trackingId);
  }
}
