/*
 * As a Runnable the viewer can invoke, stamps the activity's last touch time and sets its toggle
 * button unchecked.
 */
package com.google.android.apps.shopper.product;

/**
 * Notes that the user turns the object, in spin mode.
 */
final class TouchRotateRunnable implements Runnable {
  private final SwivelViewerActivity activity;

  TouchRotateRunnable(SwivelViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.lastTouchTime = System.currentTimeMillis();
    activity.toggleButton.setChecked(false);
  }
}
