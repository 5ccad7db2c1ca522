/*
 * Sends each timer's elapsed milliseconds, measured with SystemClock.elapsedRealtime, through that
 * timer's own AnalyticsEvent.
 */
package com.google.android.apps.shopper;

import android.os.SystemClock;

/**
 * Timings of the drawer screens: each stop sends the time since the timer's previous stop, or since
 * its first use.
 */
public enum Timers {
  ORDER_LIST(new AnalyticsEvent("Timings", "OrderList"));

  private final AnalyticsEvent event;
  /**
   * Set when the enum loads. For example, if it loads at 1000 ms, a stop at 1800 sends 800, and a
   * later stop at 2500 sends 700.
   */
  private long start = SystemClock.elapsedRealtime();

  Timers(AnalyticsEvent event) {
    this.event = event;
  }

  public void stop() {
    long now = SystemClock.elapsedRealtime();
    event.sendTimed(null, now - start);
    start = now;
  }
}
