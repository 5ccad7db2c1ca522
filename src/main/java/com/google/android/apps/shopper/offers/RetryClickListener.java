package com.google.android.apps.shopper.offers;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Handles a click on the retry area load button.
 *
 */
final class RetryClickListener implements OnClickListener {
  private VouchersSubscriptionActivity activity;

  RetryClickListener(VouchersSubscriptionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The activity restarts the area load.
    activity.loadAreas();
  }
}
