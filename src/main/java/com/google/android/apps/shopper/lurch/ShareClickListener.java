/*
 * On click, asks the activity's preview fragment to run signOutIfAccountChanged; this listener
 * does nothing else.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * Shares the previewed emails: each web view reports its HTML, and the last report ends the
 * preview with all of them.
 */
final class ShareClickListener implements View.OnClickListener {
  private final FeedbackPreviewActivity activity;

  ShareClickListener(FeedbackPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.getPreviewFragment().signOutIfAccountChanged();
  }
}
