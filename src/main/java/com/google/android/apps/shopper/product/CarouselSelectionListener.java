/*
 * Runs when the carousel's list helper reports a pick: it stores the position on the fragment and
 * then passes it on to the fragment's listener.
 */
package com.google.android.apps.shopper.product;

import com.google.android.apps.shopper.widget.ItemListHelper;

/**
 * Keeps the carousel's index on the image the user picks, and tells the carousel's listener.
 */
final class CarouselSelectionListener implements ItemListHelper.Listener {
  private final CarouselFragment fragment;

  CarouselSelectionListener(CarouselFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemSelected(int position) {
    // Set before the listener runs, so a listener that reads the fragment sees the new index.
    fragment.currentIndex = position;
    // A carousel may have no listener, in which case the pick is only stored.
    if (fragment.listener != null) {
      fragment.listener.onItemSelected(position);
    }
  }
}
