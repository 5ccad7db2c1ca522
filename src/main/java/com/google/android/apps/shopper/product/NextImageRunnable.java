/*
 * Makes the viewer activity's overlay view visible when run; it holds the activity and an image it
 * was built with, but running it touches only the overlay.
 */
package com.google.android.apps.shopper.product;

import android.view.View;

import unnamed.ViewerImage;

/**
 * Keeps the viewer's controls shown while it brings more images.
 */
final class NextImageRunnable implements Runnable {
  private final SwivelViewerActivity activity;
  private final ViewerImage image;

  NextImageRunnable(SwivelViewerActivity activity, ViewerImage image) {
    this.activity = activity;
    this.image = image;
  }

  @Override
  public void run() {
    activity.overlayView.setVisibility(View.VISIBLE);
  }
}
