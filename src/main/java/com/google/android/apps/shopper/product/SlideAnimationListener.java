/*
 * Keeps a view's visibility in step with a slide animation. The view is visible while it moves,
 * then left shown or hidden by the show flag given at creation.
 */
package com.google.android.apps.shopper.product;

import android.view.View;
import android.view.animation.Animation;

/**
 * Leaves the thumbnail bar shown or hidden when it has slid in or out.
 */
final class SlideAnimationListener implements Animation.AnimationListener {
  private final SwivelViewerActivity activity;
  private final boolean show;
  private final View view;

  SlideAnimationListener(SwivelViewerActivity activity, boolean show, View view) {
    this.activity = activity;
    this.show = show;
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    // Made visible at the start, so a view that slides out is seen moving rather than just
    // vanishing.
    view.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // INVISIBLE rather than GONE keeps the view's space in the layout, so nothing around it
    // shifts.
    view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
