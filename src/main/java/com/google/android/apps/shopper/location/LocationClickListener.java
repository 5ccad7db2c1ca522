/*
 * On a click, starts SelectLocationActivity, building the intent from the fragment's activity and
 * launching it through the fragment.
 */
package com.google.android.apps.shopper.location;

import android.view.View;

/**
 * Opens the choice of location from the current location line.
 */
final class LocationClickListener implements View.OnClickListener {
  private final CurrentLocationFragment fragment;

  LocationClickListener(CurrentLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.startActivity(SelectLocationActivity.createIntent(fragment.getActivity()));
  }
}
