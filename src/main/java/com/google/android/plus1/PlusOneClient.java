package com.google.android.plus1;

import android.app.Activity;

/**
 * What the +1 buttons ask for their account and their {@link SignupFlow}s.
 */
public interface PlusOneClient {
  /** Tells the view the account to use, or that there is none. */
  void fetch(PlusOneView view);

  /** Lets the user choose the account to +1 with, over the activity; the view learns the choice. */
  void startSignup(Activity activity, PlusOneView view);

  /** The flow of the account, or of no account when the name is null; one for each account. */
  SignupFlow createSignupFlow(String accountName);
}
