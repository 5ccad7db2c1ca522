/*
 * Signs out in the background, clearing the saved account and cached data, then either continues
 * sign-in or ends the picker.
 */
package com.google.android.apps.shopper.auth;

import android.os.AsyncTask;

final class SignOutTask extends AsyncTask {
  private AccountListActivity activity;
  /**
   * True when this runs as step 0 of sign-in, so token fetching follows. False for the sign-out
   * button, which ends with RESULT_CANCELED.
   */
  private boolean advanceOnSuccess;

  @Override
  protected final Object doInBackground(Object[] params) {
    UserAccountManager userAccountManager = UserAccountManager
        .getInstance(activity);
    userAccountManager.signOut();
    return null;
  }

  @Override
  protected final void onPostExecute(Object result) {
    if (advanceOnSuccess) {
      // Continue the sign-in process.
      activity.advanceAuthStep();
    } else {
      // Abort sign-in process.
      activity.finishWithoutResult();
    }
  }

  public SignOutTask(AccountListActivity activity, boolean advanceOnSuccess) {
    this.activity = activity;
    this.advanceOnSuccess = advanceOnSuccess;
  }
}
