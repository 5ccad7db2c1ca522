/*
 * Change listener that, when notified, tells the results adapter to redraw its rows, but only
 * while the results screen is not paused.
 */
package com.google.android.apps.shopper.search;

import com.google.android.apps.shopper.util.StateListener;

/**
 * Redraws the results when another screen posts a change, unless the screen is paused.
 */
final class StateListenerImpl implements StateListener {
  private final SearchActivity activity;

  StateListenerImpl(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChange() {
    // The adapter may still be null, and the check keeps the call from throwing in that case.
    if (!activity.paused && activity.resultsAdapter != null) {
      activity.resultsAdapter.notifyDataSetChanged();
    }
  }
}
