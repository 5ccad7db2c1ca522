/*
 * count is static, and each call logs one Counters/Count event with value 1 under the given label.
 */
package com.google.android.apps.shopper;

/**
 * A counter of occurrences, each counted under a label.
 */
public final class EventCounter {
  final String name;

  public EventCounter(String name) {
    this.name = name;
  }

  /** Counts one occurrence under the label. */
  public static void count(String label) {
    unnamed.Analytics.logEvent("Counters", "Count", label, 1);
  }
}
