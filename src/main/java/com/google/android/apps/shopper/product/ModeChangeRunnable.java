/*
 * Sets the viewer's mode toggle from the interaction event that caused a mode change.
 */
package com.google.android.apps.shopper.product;

import com.google.android.apps.objects3d.InteractionEvent;

/**
 * Shows on the toggle whether the viewer pans or spins.
 */
final class ModeChangeRunnable implements Runnable {
  private final SwivelViewerActivity activity;
  private final InteractionEvent cause;

  ModeChangeRunnable(SwivelViewerActivity activity, InteractionEvent cause) {
    this.activity = activity;
    this.cause = cause;
  }

  @Override
  public void run() {
    // Only SWIVEL_TO_PAN checks the toggle; every other event unchecks it.
    activity.toggleButton.setChecked(cause == InteractionEvent.SWIVEL_TO_PAN);
  }
}
