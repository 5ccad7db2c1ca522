/*
 * Carries the account and token type that lack authorization, so a caller can later ask the user
 * to grant it over an activity.
 */
package com.google.android.plus1;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

/**
 * The account has not authorized the app to use +1 for it yet.
 */
public class AuthorizationException extends PlusOneException {
  private final Account account;
  private final String tokenType;

  public AuthorizationException(Account account, String tokenType) {
    super("Not authorized: " + account.name);
    this.account = account;
    this.tokenType = tokenType;
  }

  /** Asks the user, over the activity, to authorize; the callback learns the outcome. */
  public void startAuthorization(Activity activity, AuthorizationCallback callback) {
    // With an activity and a null handler, the account manager prompts the user itself and runs
    // the callback on the main thread.
    AccountManager.get(activity).getAuthToken(account, tokenType, null, activity, callback, null);
  }
}
