/*
 * Runs the AppEngine login step of sign-in off the main thread, then either moves to the next step
 * or ends the picker with no result.
 */
package com.google.android.apps.shopper.auth;

import android.accounts.AccountManager;
import android.os.AsyncTask;

import unnamed.Analytics;

final class AppEngineAuthTask extends AsyncTask {
  private AccountListActivity activity;

  AppEngineAuthTask(AccountListActivity activity) {
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return authenticate(true);
  }

  @Override
  protected final void onPostExecute(Object result) {
    Integer authenticationResponseCode = (Integer) result;
    // Only 302 counts as success. Any other code is recorded before sign-in is abandoned, for
    // example 0 when there was no token or no response.
    if (authenticationResponseCode == 302) {
      // Redirected, so authentication succeeded.
      activity.advanceAuthStep();
    } else {
      // Authentication failed.
      String code = authenticationResponseCode == null ? "0" : authenticationResponseCode.toString();
      Analytics.versionTracker.signInFailed.record(code);
      activity.finishWithoutResult();
    }
  }

  /**
   * Logs in with the stored token. On a non-302 code with retry set, it invalidates that token,
   * fetches a fresh "ah" token without prompting and tries once more with retry off, so at most
   * two requests go out. If no fresh token arrives, it returns the first code.
   */
  private int authenticate(boolean retry) {
    int code = UserAccountManager.getInstance(activity).authenticateAppEngine(
        activity.appEngineToken, false, false);
    if (!retry || code == 302) {
      return code;
    }

    // Refresh AppEngine auth token and retry authentication.
    AccountManager accountManager = AccountManager.get(activity);
    accountManager.invalidateAuthToken(
        "com.google", activity.appEngineToken);
    activity.appEngineToken = activity.refreshAuthToken("ah");

    if (activity.appEngineToken == null) {
      return code;
    }
    return authenticate(false);
  }

}
