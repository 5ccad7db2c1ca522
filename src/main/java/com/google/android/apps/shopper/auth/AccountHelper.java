/*
 * Wraps UserAccountManager for the drawer screens. The signed-in account and its name come from
 * the manager, while the device's Google accounts are read fresh from AccountManager on every
 * call. Listeners pass straight through to the manager.
 */
package com.google.android.apps.shopper.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.apps.shopper.R;

/**
 * The drawer screens' view of the signed-in Google account, kept by {@link UserAccountManager}.
 */
public final class AccountHelper {
  /**
   * Created by the first getInstance call and then kept for the life of the process.
   */
  private static AccountHelper instance;
  private final Context context;
  private final UserAccountManager manager;

  private AccountHelper(Context context) {
    this.context = context;
    this.manager = UserAccountManager.getInstance(context);
  }

  public static AccountHelper getInstance(Context context) {
    if (instance == null) {
      // Keeps the application context rather than the caller's activity, so the static instance
      // never holds on to a closed screen.
      instance = new AccountHelper(context.getApplicationContext());
    }
    return instance;
  }

  /**
   * get and from both just call getInstance and return the same object.
   */
  public static AccountHelper get(Context context) {
    return getInstance(context);
  }

  public static AccountHelper from(Context context) {
    return getInstance(context);
  }

  /** The signed-in account's name, or null. */
  public String getAccountName() {
    return manager.getAccountName();
  }

  /** The signed-in account, or null. */
  public Account getAccount() {
    return manager.getAccount();
  }

  /**
   * Same lookup as getAccount().
   */
  public Account getCurrentAccount() {
    return manager.getAccount();
  }

  /** The Google account on the device with this name, or null. */
  public Account getAccount(String name) {
    // Scans the device list in order and returns the first exact name match. A null name matches
    // nothing, so the result is null.
    for (Account account : getAccounts()) {
      if (account.name.equals(name)) {
        return account;
      }
    }
    return null;
  }

  /** Whether the device has a Google account. */
  public boolean hasAccounts() {
    return getAccounts().length > 0;
  }

  private Account[] getAccounts() {
    // Queried on every call, so accounts added or removed since the last call are seen.
    return AccountManager.get(context).getAccountsByType("com.google");
  }

  /** Tells the user that an account the screen was asked to use is not on the device. */
  public void handleMissingAccount(Activity activity) {
    Toast.makeText(activity, R.string.account_missing, Toast.LENGTH_LONG).show();
  }

  public void addListener(AccountListener listener) {
    manager.addListener(listener);
  }

  public void removeListener(AccountListener listener) {
    manager.removeListener(listener);
  }
}
