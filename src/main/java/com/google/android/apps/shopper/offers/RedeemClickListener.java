/*
 * Redeem button handler: dims and disables the clicked button, then starts an OfferActionTask with
 * the redeem flag true and stores it on the activity.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Handles clicks on the Redeem button.
 *
 */
final class RedeemClickListener implements OnClickListener {
  private OfferRedemptionActivity activity;

  RedeemClickListener(OfferRedemptionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Dim and disable the button
    v.getBackground().setAlpha(100);
    v.setEnabled(false);

    // A task starts only when none is stored on the activity, so a second click can't start a
    // second one.
    if (activity.redemptionState == null) {
      activity.redemptionState = new OfferActionTask(activity, true);
      activity.redemptionState.execute();
    }
  }
}
