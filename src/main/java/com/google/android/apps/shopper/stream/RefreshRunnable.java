/*
 * Runnable that renders the fragment's current stream sections again, and does nothing while the
 * fragment holds no stream.
 */
package com.google.android.apps.shopper.stream;

/**
 * Draws the fragment's stream again.
 */
final class RefreshRunnable implements Runnable {
  private final StreamFragment fragment;

  RefreshRunnable(StreamFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.stream != null) {
      fragment.renderSections(fragment.stream);
    }
  }
}
