/*
 * Holds a load timestamp, a list of loaded history entries and a list position, all set once in
 * the constructor. The entries list is kept as passed, not copied.
 */
package com.google.android.apps.shopper.history;

import java.util.List;

/**
 * Immutable load time, loaded history sections and first visible row, retained across
 * configuration changes.
 */
final class HistoryViewState {
  final long timestamp;
  private final List entries;
  private final int position;

  HistoryViewState(long timestamp, List entries, int position) {
    this.timestamp = timestamp;
    this.entries = entries;
    this.position = position;
  }

  public final long getTimestamp() {
    return timestamp;
  }

  public final List getEntries() {
    return entries;
  }

  public final int getPosition() {
    return position;
  }
}
