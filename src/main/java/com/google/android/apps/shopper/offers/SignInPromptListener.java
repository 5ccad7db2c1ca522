/*
 * Sends the user from a sign-in dialog to the account list screen, carrying the pending offer's
 * key, and starts it for a result with a request code of 1 or 2.
 */
package com.google.android.apps.shopper.offers;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.apps.shopper.auth.AccountListActivity;

/**
 * Listener for the sign in prompt shown before acting on an offer.
 */
final class SignInPromptListener implements DialogInterface.OnClickListener {
  private NearbyOffersActivity activity;
  private int requestCode;

  SignInPromptListener(NearbyOffersActivity nearbyOffersActivity,
      int requestCode) {
    this.activity = nearbyOffersActivity;
    this.requestCode = requestCode;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
    Intent prefs = new Intent(activity, AccountListActivity.class);
    prefs.putExtra(
        "com.google.android.apps.shopper.offers.NearbyOffersActivity.selected_offer_coupon_key",
        activity.pendingOffer.getKey());
    // Any request code other than 1 is mapped to 2, e.g. 7 becomes 2.
    activity.startActivityForResult(prefs, requestCode == 1 ? 1 : 2);
    // pendingOffer is read above before it is cleared, so it must be set when the dialog is
    // clicked; the key already copied into the intent stays there.
    activity.pendingOffer = null;
  }
}
