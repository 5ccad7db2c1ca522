/*
 * Starts a new UpdateSubscriptionTask for the subscription screen on each click; that task
 * disables the update button while it runs.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Handles a click on the update subscription button.
 *
 */
final class UpdateClickListener implements OnClickListener {
  private VouchersSubscriptionActivity activity;

  UpdateClickListener(VouchersSubscriptionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    new UpdateSubscriptionTask(activity).execute();
  }
}
