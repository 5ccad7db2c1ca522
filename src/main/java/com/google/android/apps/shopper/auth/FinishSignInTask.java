/*
 * Saves the chosen account in the background as the last sign-in step. Back on the main thread it
 * returns RESULT_OK, records the attempt count and closes the picker.
 */
package com.google.android.apps.shopper.auth;

import android.app.Activity;
import android.os.AsyncTask;

import unnamed.Analytics;

final class FinishSignInTask extends AsyncTask {
  private AccountListActivity activity;

  FinishSignInTask(AccountListActivity activity) {
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    UserAccountManager userAccountManager = UserAccountManager.getInstance(activity);
    // setAccount saves the name and calls the change listeners, so those callbacks run on this
    // background thread.
    userAccountManager.setAccount(activity.selectedAccount);
    return null;
  }

  @Override
  protected final void onPostExecute(Object result) {
    // Successful sign-in. Set intent result and close the activity.
    UserAccountManager userAccountManager = UserAccountManager.getInstance(activity);
    activity.setResult(Activity.RESULT_OK, activity.getIntent());

    // Keep track of how many steps it took
    String steps = Integer.toString(userAccountManager.getStep());
    Analytics.versionTracker.signInResult.record(steps);
    userAccountManager.resetStep();

    // Cleared so that onDestroy does not log this finish as a cancel.
    activity.shouldFinish = false;
    activity.finish();
  }
}
