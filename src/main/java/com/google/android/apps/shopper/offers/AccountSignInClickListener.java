/*
 * Starts account selection from an OfferDetailsActivity dialog: a click closes the dialog and
 * opens AccountListActivity, expecting a result.
 */
package com.google.android.apps.shopper.offers;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.apps.shopper.auth.AccountListActivity;

/**
 * Listens for clicks to sign in to an account in
 * {@code #OfferDetailsActivity}.
 * 
 */
final class AccountSignInClickListener implements DialogInterface.OnClickListener {
  /**
   * Activity that launches the account list and later receives its result.
   */
  private OfferDetailsActivity activity;
  private int requestCode;

  AccountSignInClickListener(OfferDetailsActivity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    Intent intent = new Intent(activity, AccountListActivity.class);
    // Request code 1 is passed through as 1, and any other value becomes 2.
    activity.startActivityForResult(intent,
        requestCode == 1 ? 1 : 2);
  }
}
