/*
 * Forwards every data change to CurrentLocationFragment.updateLocationText, so the shown location
 * text is rebuilt.
 */
package com.google.android.apps.shopper.location;

import com.google.android.apps.shopper.util.DataChangeListener;

/**
 * Shows the location again when it changes.
 */
final class LocationChangeObserver implements DataChangeListener {
  private final CurrentLocationFragment fragment;

  LocationChangeObserver(CurrentLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChange() {
    fragment.updateLocationText();
  }
}
