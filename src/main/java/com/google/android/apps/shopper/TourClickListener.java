/*
 * Closes the TourActivity it was built with when clicked, and holds no other state.
 */
package com.google.android.apps.shopper;

import android.view.View;

/**
 * Ends the tour.
 */
final class TourClickListener implements View.OnClickListener {
  private final TourActivity activity;

  TourClickListener(TourActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
