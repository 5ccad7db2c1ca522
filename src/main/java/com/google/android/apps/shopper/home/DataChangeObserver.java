/*
 * Reacts to every change it is told of by calling reload on the home activity's loader callbacks,
 * so the home stream is fetched again.
 */
package com.google.android.apps.shopper.home;

import com.google.android.apps.shopper.util.DataChangeListener;

/**
 * Loads the home stream again when the location changes.
 */
final class DataChangeObserver implements DataChangeListener {
  private final HomeStreamActivity activity;

  DataChangeObserver(HomeStreamActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChange() {
    activity.loaderCallbacks.reload();
  }
}
