/*
 * Dispatches OfferDetailsActivity analytics when a dialog is cancelled, for example with the back
 * key.
 */
package com.google.android.apps.shopper.offers;

import android.content.DialogInterface;

/**
 * Listens for cancels on a dialog in {@code #OfferDetailsActivity}.
 * 
 */
final class OfferDetailsCancelListener implements DialogInterface.OnCancelListener {
  /**
   * Passed to the static dispatchAnalytics call.
   */
  private OfferDetailsActivity activity;

  OfferDetailsCancelListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    OfferDetailsActivity.dispatchAnalytics(activity);
  }
}
