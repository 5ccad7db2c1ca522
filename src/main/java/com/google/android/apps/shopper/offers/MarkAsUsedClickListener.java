package com.google.android.apps.shopper.offers;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Handles clicks on the Mark As Unused button, which the redemption screen hands it.
 *
 */
final class MarkAsUsedClickListener implements OnClickListener {
  private OfferRedemptionActivity activity;

  MarkAsUsedClickListener(OfferRedemptionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Dim and disable the button
    v.getBackground().setAlpha(100);
    v.setEnabled(false);

    if (activity.redemptionState == null) {
      // false puts the offer back to saved (unused) instead of redeeming it.
      activity.redemptionState = new OfferActionTask(activity, false);
      activity.redemptionState.execute();
    }
  }
}
