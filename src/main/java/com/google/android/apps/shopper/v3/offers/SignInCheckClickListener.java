/*
 * Checks sign-in on every click: a signed-in user goes straight to startBuy, and anyone else gets
 * dialog id 2, distinct from the id 1 that the save button shows.
 */
package com.google.android.apps.shopper.v3.offers;

import android.view.View;

import com.google.android.apps.shopper.auth.UserAccountManager;

/**
 * Click listener for the button that starts the buy flow.
 */
final class SignInCheckClickListener implements View.OnClickListener {
  private OfferDetailsActivity activity;

  SignInCheckClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!UserAccountManager.getInstance(activity).isSignedIn()) {
      activity.showDialog(2);
    } else {
      activity.startBuy();
    }
  }
}
