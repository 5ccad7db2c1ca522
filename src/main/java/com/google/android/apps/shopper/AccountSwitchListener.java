/*
 * Handles the switch dialog's confirming button by opening account selection with the requested
 * account already chosen.
 */
package com.google.android.apps.shopper;

import android.accounts.Account;
import android.content.DialogInterface;

import com.google.android.apps.shopper.auth.AccountListActivity;

/**
 * Switches to the account an intent asked for: account selection starts with it chosen.
 */
final class AccountSwitchListener implements DialogInterface.OnClickListener {
  private final BaseShopperActivity activity;
  private final Account account;

  AccountSwitchListener(BaseShopperActivity activity, Account account) {
    this.activity = activity;
    this.account = account;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The result comes back to the activity's onActivityResult under request code 28978, and that
    // handler must check for the same code.
    activity.startActivityForResult(AccountListActivity.createIntent(activity, account), 28978);
  }
}
