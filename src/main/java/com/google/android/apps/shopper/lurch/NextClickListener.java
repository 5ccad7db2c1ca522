/*
 * Moves the preview one page forward and shows it. With three addresses, index 2 is the last page:
 * 3 < 3 fails, so the tap does nothing and the index stays in range.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * Shows the next email of the preview, if any.
 */
final class NextClickListener implements View.OnClickListener {
  private final FeedbackPreviewActivity activity;

  NextClickListener(FeedbackPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.currentIndex + 1 < activity.urls.length) {
      activity.currentIndex++;
      activity.showCurrentPage();
    }
  }
}
