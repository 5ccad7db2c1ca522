/*
 * Receives the outcome of an account lookup or choice: a name, no account, or a cancelled choice.
 */
package com.google.android.plus1;

/**
 * A view that learns which account a {@link PlusOneClient} found or the user chose.
 */
public interface PlusOneView {
  void onAccountChosen(String accountName);

  void onAccountMissing();

  void onAccountCanceled();
}
