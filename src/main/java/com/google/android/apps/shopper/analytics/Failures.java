/*
 * Each Failure owns one event in the "Failures" group, named by its action. logFailure sends that
 * event with the caller's label, so productLoad.logFailure(label) always reuses the single
 * ProductLoad event.
 */
package com.google.android.apps.shopper.analytics;

import com.google.android.apps.shopper.AnalyticsEvent;

/**
 * Failures of the drawer screens sent to analytics, with what failed as the label.
 */
public final class Failures {
  public static final Failure productLoad = new Failure("ProductLoad");

  private Failures() {
  }

  /** One kind of failure. */
  public static final class Failure {
    private final AnalyticsEvent event;

    Failure(String action) {
      event = new AnalyticsEvent("Failures", action);
    }

    public void logFailure(String label) {
      event.track(label);
    }
  }
}
