/*
 * Starts the system flow for adding a Google account when the add button is tapped, passing the
 * activity so the account manager can show its screens.
 */
package com.google.android.apps.shopper.auth;

import android.accounts.AccountManager;
import android.view.View;

final class AddAccountClickListener implements View.OnClickListener {
  private AccountListActivity activity;

  AddAccountClickListener(AccountListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AccountManager.get(activity).addAccount(
        "com.google", null, null, null, activity, null, null);
  }
}
