package com.google.android.apps.shopper.offers;

import android.view.View;

/**
 * Listens for clicks on the close button in {@code #OfferBuyActivity}.  This listener just finishes
 * the parent activity.
 * 
 */
final class OfferBuyCloseListener implements View.OnClickListener {
  private OfferBuyActivity activity;

  OfferBuyCloseListener(OfferBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Finishes without setting a result, unlike the done button.
    activity.finish();
  }
}
