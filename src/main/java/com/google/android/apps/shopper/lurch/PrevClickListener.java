/*
 * Steps the preview back one email and redraws it; at index 0 a click does nothing, so this
 * listener never moves the index below zero.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * Shows the previous email of the preview, if any.
 */
final class PrevClickListener implements View.OnClickListener {
  private final FeedbackPreviewActivity activity;

  PrevClickListener(FeedbackPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.currentIndex > 0) {
      activity.currentIndex--;
      activity.showCurrentPage();
    }
  }
}
