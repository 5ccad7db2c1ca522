/*
 * Reads boolean preferences under keys scoped to the signed-in account, so each account on the
 * device keeps its own value.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.shopper.auth.UserAccountManager;

/**
 * Helpers for shared preferences whose keys are scoped to the current
 * account.
 * 
 *
 */
public final class PreferenceUtil {

  public static String accountKey(Context context, CharSequence basis) {
    String username = UserAccountManager.getInstance(context).getAccountName();
    if (username == null) {
      username = "";
    }
    // The key is the basis, a colon and the account name: basis seen with account u gives seen:u.
    // With no account the name is empty, so the key ends in the colon and every signed-out use
    // shares it.
    return (basis + ":" + username);
  }

  public static boolean hasAccountPreference(Context context, SharedPreferences sharedPreferences,
      String basis) {
    String key = accountKey(context, basis);
    return sharedPreferences.contains(key);
  }

  public static boolean getAccountBoolean(Context context,
      SharedPreferences sharedPreferences, String basis, boolean defaultValue) {
    String key = accountKey(context, basis);
    return sharedPreferences.getBoolean(key, defaultValue);
  }

  /** Class is uninstantiable. */
  private PreferenceUtil() {}
}
