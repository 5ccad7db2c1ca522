/*
 * Shows the viewer's controls on a single tap; onSingleTapConfirmed fires only once a double tap
 * is ruled out.
 */
package com.google.android.apps.shopper.product;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A tap on the viewer shows its controls.
 */
final class SwivelGestureListener extends GestureDetector.SimpleOnGestureListener {
  private final SwivelViewerActivity activity;

  SwivelGestureListener(SwivelViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent event) {
    activity.showControls();
    // Returning false reports the tap as not consumed.
    return false;
  }
}
