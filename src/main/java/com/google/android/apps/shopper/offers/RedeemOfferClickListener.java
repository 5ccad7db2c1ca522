package com.google.android.apps.shopper.offers;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Handles clicks that redeem the offer of the redemption activity.
 *
 */
final class RedeemOfferClickListener implements OnClickListener {
  private OfferRedemptionActivity activity;

  RedeemOfferClickListener(OfferRedemptionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Dim and disable the button
    v.getBackground().setAlpha(100);
    v.setEnabled(false);

    // The task is started only if none exists yet, so repeat taps cannot send a second redeem.
    if (activity.redemptionCallback == null) {
      activity.redemptionCallback = new RedeemOfferTask(activity);
      // The activity's current offer is passed as the task argument.
      activity.redemptionCallback.execute(activity.offer);
    }
  }
}
