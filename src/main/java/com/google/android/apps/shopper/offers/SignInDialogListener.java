/*
 * Dialog button handler that dismisses the sign-in prompt and opens the account list screen for a
 * result, under request code 1 or 2.
 */
package com.google.android.apps.shopper.offers;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.google.android.apps.shopper.auth.AccountListActivity;

/**
 * Handles a click on the sign in prompt dialog.
 *
 */
final class SignInDialogListener implements OnClickListener {
  private VouchersActivity activity;
  private int requestCode;

  SignInDialogListener(VouchersActivity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    Intent intent = new Intent(activity.getActivity(),
        AccountListActivity.class);
    // Any request code other than 1 is sent as 2; e.g. 1 stays 1, while 0 or 5 become 2.
    activity.getActivity().startActivityForResult(intent,
        requestCode == 1 ? 1 : 2);
  }
}
