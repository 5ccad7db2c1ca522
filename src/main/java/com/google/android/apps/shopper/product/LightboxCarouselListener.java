/*
 * Keeps the lightbox's thumbnail strip in step with its carousel by selecting the thumbnail at the
 * carousel's new index.
 */
package com.google.android.apps.shopper.product;

/**
 * Marks the thumbnail of the image the lightbox's carousel turns to.
 */
final class LightboxCarouselListener implements CarouselListener {
  private final LightboxActivity activity;

  LightboxCarouselListener(LightboxActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(int index) {
    activity.thumbnailFragment.setSelectedIndex(index);
  }
}
