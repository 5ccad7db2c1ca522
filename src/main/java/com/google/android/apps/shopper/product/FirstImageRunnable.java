/*
 * Runs once the viewer has its first image and shows the overlay that holds the viewer's controls.
 */
package com.google.android.apps.shopper.product;

import android.view.View;

import unnamed.ViewerImage;

/**
 * Shows the viewer's controls once it shows its first image.
 */
final class FirstImageRunnable implements Runnable {
  private final SwivelViewerActivity activity;
  private final ViewerImage image;

  FirstImageRunnable(SwivelViewerActivity activity, ViewerImage image) {
    this.activity = activity;
    this.image = image;
  }

  @Override
  public void run() {
    activity.overlayView.setVisibility(View.VISIBLE);
  }
}
