/*
 * Dialog button handler that closes the dialog and opens the account list screen for a result, so
 * the pick returns to the offer details activity under request code 1 or 2.
 */
package com.google.android.apps.shopper.v3.offers;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.apps.shopper.auth.AccountListActivity;

final class AccountPickerClickListener implements DialogInterface.OnClickListener {
  private OfferDetailsActivity activity;
  private int requestCode;

  AccountPickerClickListener(OfferDetailsActivity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    Intent i = new Intent(activity, AccountListActivity.class);
    // Any request code other than 1 is sent as 2, e.g. 5 becomes 2, so the activity only ever gets
    // these two codes back.
    activity.startActivityForResult(i, requestCode == 1 ? 1 : 2);
  }
}
