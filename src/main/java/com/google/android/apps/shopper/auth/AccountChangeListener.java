package com.google.android.apps.shopper.auth;

/**
 * Notified when the signed-in Google account changes.
 */
public interface AccountChangeListener {
  /**
   * Called after the new account is saved, on the thread that called setAccount().
   */
  void onAccountChanged();
}
