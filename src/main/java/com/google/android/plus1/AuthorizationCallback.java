/*
 * Receives the outcome of the authorization request made for a +1 click, and either resumes that
 * click on the button or abandons it.
 */
package com.google.android.plus1;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

/**
 * Learns whether the user authorized +1; if so, the status is fetched again and the click goes on.
 */
final class AuthorizationCallback implements AccountManagerCallback<Bundle> {
  private final BasePlusOneButton button;

  AuthorizationCallback(BasePlusOneButton button) {
    this.button = button;
  }

  @Override
  public void run(AccountManagerFuture<Bundle> future) {
    try {
      // getResult throws when the user declined or the request failed; the catch then clears both
      // click flags so the button stops waiting on this click.
      future.getResult();
      // Marks the status failed before resuming, as ErrorClickListener does.
      button.statusFailed = true;
      button.continueClick();
    } catch (Exception e) {
      PlusOneLog.info("+1 not authorized: " + e);
      button.clickPending = false;
      button.clickInProgress = false;
    }
  }
}
