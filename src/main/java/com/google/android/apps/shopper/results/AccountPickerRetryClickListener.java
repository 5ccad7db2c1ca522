/*
 * Does the same as the first account picker listener but from a retry dialog: it dismisses the
 * dialog, then starts the account list screen for a result with request code 2.
 */
package com.google.android.apps.shopper.results;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.apps.shopper.auth.AccountListActivity;

/**
 * Click listener which launches the account list from a retry dialog.
 *
 */
final class AccountPickerRetryClickListener implements DialogInterface.OnClickListener {

  private ProductDetailsActivity activity;

  AccountPickerRetryClickListener(ProductDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    Intent accountListIntent = new Intent(activity, AccountListActivity.class);
    // The result comes back to the activity carrying code 2, not the 1 used by the first picker
    // listener.
    activity.startActivityForResult(accountListIntent, 2);
  }
}
