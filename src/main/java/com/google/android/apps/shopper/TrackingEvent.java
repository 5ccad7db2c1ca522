/*
 * AnalyticsEvent implements this, as SearchEvents and LinkEvents store it under this type.
 */
package com.google.android.apps.shopper;

/**
 * An analytics event that can be sent as it stands.
 */
public interface TrackingEvent {
  void track();
}
