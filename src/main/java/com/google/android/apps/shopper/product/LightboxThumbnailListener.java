/*
 * On a tap on a thumbnail, turns the lightbox's carousel to that image and marks the thumbnail.
 */
package com.google.android.apps.shopper.product;

/**
 * Turns the lightbox's carousel to the image of a tapped thumbnail.
 */
final class LightboxThumbnailListener implements OnThumbnailSelectedListener {
  private final LightboxActivity activity;

  LightboxThumbnailListener(LightboxActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onThumbnailSelected(int position) {
    // The carousel is moved first, then the strip is set to the same position directly.
    activity.carouselFragment.setCurrentIndex(position);
    activity.thumbnailFragment.setSelectedIndex(position);
  }
}
