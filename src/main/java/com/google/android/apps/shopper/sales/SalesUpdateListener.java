/*
 * On each change, schedules a stream refresh and then asks the activity's loader callbacks to load
 * the sales again.
 */
package com.google.android.apps.shopper.sales;

import com.google.android.apps.shopper.stream.StreamFragment;
import com.google.android.apps.shopper.util.ChangeListener;

/**
 * Loads the sales again when the signed-in account changes, showing the stream again meanwhile.
 */
final class SalesUpdateListener implements ChangeListener {
  private final SalesActivity activity;
  private final StreamFragment fragment;

  SalesUpdateListener(SalesActivity activity, StreamFragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }

  @Override
  public void onChange() {
    fragment.scheduleRefresh();
    activity.loaderCallbacks.reload();
  }
}
