/*
 * Answers the preview with RESULT_OK but no data intent, then finishes the preview activity.
 */
package com.google.android.apps.shopper.lurch;

import android.app.Activity;
import android.view.View;

/**
 * Goes on without sharing the emails: ends the preview with no HTML.
 */
final class EmailClickListener implements View.OnClickListener {
  private final FeedbackPreviewActivity activity;

  EmailClickListener(FeedbackPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Set before finish so the result reaches the activity that started the preview.
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
