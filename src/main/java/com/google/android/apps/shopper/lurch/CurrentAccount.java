/*
 * Reads the current account through AccountHelper from the application instance, so callers need
 * no context of their own.
 */
package com.google.android.apps.shopper.lurch;

import android.accounts.Account;

import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.auth.AccountHelper;

/**
 * The account the app is signed in with, as the account manager has it.
 */
final class CurrentAccount {
  private CurrentAccount() {
  }

  static Account getAccount() {
    return AccountHelper.getInstance(ShopperApplication.getInstance()).getCurrentAccount();
  }
}
