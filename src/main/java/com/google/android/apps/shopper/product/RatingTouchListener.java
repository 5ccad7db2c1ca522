/*
 * Touch listener on the rating that opens the product's reviews screen through the fragment's
 * helper.
 */
package com.google.android.apps.shopper.product;

import android.view.MotionEvent;
import android.view.View;

/**
 * Opens the reviews of the product when its rating is tapped.
 */
final class RatingTouchListener implements View.OnTouchListener {
  private final ProductDetailsFragment fragment;

  RatingTouchListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Acting only on ACTION_UP opens the screen once per tap, and not again for moves.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      fragment.helper.start(
          ProductReviewsActivity.createIntent(fragment.getActivity(), fragment.product));
    }
    // Consuming every event, including ACTION_DOWN, is what keeps the later ACTION_UP coming to
    // this listener.
    return true;
  }
}
