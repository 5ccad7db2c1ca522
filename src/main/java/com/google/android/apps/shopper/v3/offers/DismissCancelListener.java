/*
 * Handles a cancelled dialog, such as one closed with the back key, by calling the offer details
 * activity's static dispatchAnalytics with the stored activity.
 */
package com.google.android.apps.shopper.v3.offers;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnCancelListener {
  private OfferDetailsActivity activity;

  DismissCancelListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    OfferDetailsActivity.dispatchAnalytics(activity);
  }
}
