/*
 * Passes a thumbnail's position straight to the viewer fragment as the frame index, so thumbnail n
 * shows frame n.
 */
package com.google.android.apps.shopper.product;

/**
 * Turns the viewer to the frame of a tapped thumbnail.
 */
final class ThumbnailSelectionListener implements OnThumbnailSelectedListener {
  private final SwivelViewerActivity activity;

  ThumbnailSelectionListener(SwivelViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onThumbnailSelected(int position) {
    activity.viewerFragment.showFrame(position);
  }
}
