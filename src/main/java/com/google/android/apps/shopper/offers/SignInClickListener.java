/*
 * Handles a click on the saved offers sign-in prompt: a signed-out user is sent to the account
 * list screen, while a signed-in user triggers a reload.
 */
package com.google.android.apps.shopper.offers;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.auth.UserAccountManager;

/**
 * Click listener for need saved offers sign in prompt.
 */
final class SignInClickListener implements View.OnClickListener {
  private SavedOffersActivity activity;

  SignInClickListener(SavedOffersActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (!UserAccountManager.getInstance(activity).isSignedIn()) {
      activity.startActivity(new Intent(activity, AccountListActivity.class));
    } else {
      // The user is already signed in, so saved offers are reloaded with true passed to
      // loadOffers.
      activity.loadOffers(true);
    }
  }
}
