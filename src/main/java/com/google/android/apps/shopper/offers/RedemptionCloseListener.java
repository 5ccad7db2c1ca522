package com.google.android.apps.shopper.offers;

import android.app.Activity;
import android.view.View;

/**
 * Sets the result for the given OfferRedemptionActivity and finishes it when
 * the user clicks an associated button.
 */
final class RedemptionCloseListener implements View.OnClickListener {
  private OfferRedemptionActivity activity;

  RedemptionCloseListener(OfferRedemptionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Always reports cancelled, whatever the screen showed.
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
