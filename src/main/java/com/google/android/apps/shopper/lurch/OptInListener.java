/*
 * Both calls name the account by its id.
 */
package com.google.android.apps.shopper.lurch;

/**
 * Told when the user skips or refuses the order notifications' opt-in.
 */
public interface OptInListener {
  void onSkip(String accountId);

  void onOptOut(String accountId);
}
