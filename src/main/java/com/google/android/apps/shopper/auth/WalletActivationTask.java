/*
 * Activates Wallet during sign-in by requesting a Wallet page in the background, with the
 * activity's walletToken as the auth header. On the main thread it advances sign-in on HTTP 200;
 * otherwise it records the code and abandons sign-in.
 */
package com.google.android.apps.shopper.auth;

import android.accounts.AccountManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.shopper.util.NetworkUtils;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;

import unnamed.Analytics;

final class WalletActivationTask extends AsyncTask {
  private AccountListActivity activity;

  WalletActivationTask(AccountListActivity activity) {
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return fetchWalletPage(true);
  }

  @Override
  protected final void onPostExecute(Object result) {
    HttpResponse response = (HttpResponse) result;
    // A null response counts as code 0, for example when fetchWalletPage caught an IO or URI
    // error.
    int code = response != null ? response.getStatusLine()
        .getStatusCode() : 0;
    if (code == 200) {
      // Successfully activated Wallet service.
      activity.advanceAuthStep();
    } else {
      // Failed to activate Wallet service: abort sign-in process.
      Analytics.versionTracker.accountListFailed.record(Integer.toString(code));
      activity.finishWithoutResult();
    }
  }

  private HttpResponse fetchWalletPage(boolean retry) {
    HttpResponse response;
    try {
      response = NetworkUtils.executeGet(
          NetworkUtils.getClientsUrl("/r/sf"),
          UserAccountManager.buildAuthHeader(activity.walletToken));

      int code = response != null ? response.getStatusLine()
          .getStatusCode() : 0;
      if (code == 200) {
        // Replace the cached Wallet token with a fresh one.
        refreshWalletToken();
        return response;
      }
      // Only the first attempt retries, and only when a fresh token was obtained; otherwise the
      // failing response is returned.
      if (retry && refreshWalletToken()) {
        response = fetchWalletPage(false);
      }
      return response;
    } catch (IOException e) {
      Log.w("AccountListActivity", "Error activating Wallet service:", e);
    } catch (URISyntaxException e) {
      Log.w("AccountListActivity", "Error activating Wallet service:", e);
    }
    return null;
  }

  /**
   * Invalidates the current Wallet token and fetches a new one without prompting. It returns
   * false, leaving walletToken null, when no token could be obtained.
   */
  private boolean refreshWalletToken() {
    AccountManager.get(activity).invalidateAuthToken(
        "com.google", activity.walletToken);
    UserAccountManager.getInstance(activity);
    activity.walletToken = activity.refreshAuthToken(
        "wallet");
    return activity.walletToken != null;
  }

}
