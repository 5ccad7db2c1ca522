/*
 * Handles the purchase button. Inside a VouchersActivity parent the purchase is handed to that
 * parent; otherwise a signed-out user gets sign-in dialog 2 and a signed-in user starts the buy
 * flow.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

import com.google.android.apps.shopper.auth.UserAccountManager;

/**
 * Listens for clicks on the purchase button in
 * {@code #OfferDetailsActivity}.
 * 
 */
final class OfferDetailsPurchaseClickListener implements View.OnClickListener {
  private OfferDetailsActivity activity;

  OfferDetailsPurchaseClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The parent check comes first, so a VouchersActivity parent handles the purchase even when
    // the user is signed out.
    if (activity.getParent() != null
        && activity.getParent() instanceof VouchersActivity) {
      ((VouchersActivity) activity.getParent()).purchaseSelectedOffer();
    } else {
      if (!UserAccountManager.getInstance(activity).isSignedIn()) {
        activity.showDialog(2);
      } else {
        activity.startBuyFlow();  
      }
    }
  }
}
