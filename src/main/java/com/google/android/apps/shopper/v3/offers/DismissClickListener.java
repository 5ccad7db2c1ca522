/*
 * Handles a dialog button press by calling the activity's static dispatchAnalytics; unlike the
 * account picker listener it never calls dismiss itself.
 */
package com.google.android.apps.shopper.v3.offers;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
  private OfferDetailsActivity activity;

  DismissClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    OfferDetailsActivity.dispatchAnalytics(activity);
  }
}
