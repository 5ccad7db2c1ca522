/*
 * Click listener that forwards each click to the vouchers activity's openSubscription, whatever
 * view was clicked.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Handles a click that opens the subscription settings.
 *
 */
final class OpenSubscriptionListener implements OnClickListener {
  private VouchersActivity activity;

  OpenSubscriptionListener(VouchersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openSubscription();
  }
}
