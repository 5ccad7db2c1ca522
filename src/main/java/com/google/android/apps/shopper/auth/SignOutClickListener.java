/*
 * Signs the current user out in the background. Afterwards the task ends the picker with no result
 * instead of continuing sign-in.
 */
package com.google.android.apps.shopper.auth;

import android.view.View;

final class SignOutClickListener implements View.OnClickListener {
  private AccountListActivity activity;

  SignOutClickListener(AccountListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    new SignOutTask(activity, false).execute(new Void[0]);
  }
}
