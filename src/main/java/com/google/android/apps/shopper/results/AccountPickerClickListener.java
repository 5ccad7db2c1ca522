/*
 * Closes the dialog it belongs to and starts the account list screen for a result from the product
 * details activity, tagged with request code 1.
 */
package com.google.android.apps.shopper.results;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.apps.shopper.auth.AccountListActivity;

/**
 * Click listener which starts the account list for the product details ui.
 *
 */
final class AccountPickerClickListener implements DialogInterface.OnClickListener {

  private ProductDetailsActivity activity;

  AccountPickerClickListener(ProductDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    Intent accountListIntent = new Intent(activity, AccountListActivity.class);
    // The result comes back to the activity carrying code 1, not the 2 used by the retry listener
    // for the same screen.
    activity.startActivityForResult(accountListIntent, 1);
  }
}
