/*
 * Dispatches OfferDetailsActivity analytics when a dialog button bound to this listener is
 * clicked.
 */
package com.google.android.apps.shopper.offers;

import android.content.DialogInterface;

/**
 * Listens for dismisses on a dialog in {@code #OfferDetailsActivity}.
 * 
 */
final class OfferDetailsDismissListener implements DialogInterface.OnClickListener {
  private OfferDetailsActivity activity;

  OfferDetailsDismissListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The same call is made whichever button was pressed.
    OfferDetailsActivity.dispatchAnalytics(activity);
  }
}
