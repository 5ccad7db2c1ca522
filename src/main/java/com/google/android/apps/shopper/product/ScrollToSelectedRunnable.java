/*
 * Wraps the thumbnail fragment's scroll call as a Runnable, so it can be posted to run later
 * rather than at once.
 */
package com.google.android.apps.shopper.product;

/**
 * Scrolls the thumbnail strip to the selected thumbnail, once it is laid out.
 */
final class ScrollToSelectedRunnable implements Runnable {
  private final ThumbnailFragment fragment;

  ScrollToSelectedRunnable(ThumbnailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.scrollToSelected();
  }
}
