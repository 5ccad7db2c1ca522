/*
 * Marks the given frame's thumbnail as selected when run.
 */
package com.google.android.apps.shopper.product;

/**
 * Marks the thumbnail of the frame the viewer shows.
 */
final class FrameShownRunnable implements Runnable {
  private final SwivelViewerActivity activity;
  /**
   * Fixed when the runnable is made, so a later run still marks the frame it was made for.
   */
  private final int frameIndex;

  FrameShownRunnable(SwivelViewerActivity activity, int frameIndex) {
    this.activity = activity;
    this.frameIndex = frameIndex;
  }

  @Override
  public void run() {
    activity.thumbnailFragment.setSelectedIndex(frameIndex);
  }
}
