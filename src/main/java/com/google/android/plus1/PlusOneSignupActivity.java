package com.google.android.plus1;

import android.app.Application;

import unnamed.Checks;

/**
 * Web view signup activity that gets its signup flow from the application,
 * which must provide a PlusOneClient.
 */
public class PlusOneSignupActivity extends PlusOneWebViewSignupActivity {

  /**
   * Creates the signup flow for the given account.
   * 
   * @param accountName the account to sign up
   */
  @Override
  protected final SignupFlow createController(String accountName) {
    Application app = getApplication();
    // The application must implement PlusOneClientProvider. Otherwise checkArgument fails before
    // the cast below.
    Checks.checkArgument(app instanceof PlusOneClientProvider,
        "PlusOneSignupActivity has no way to get a PlusOneClient");
    PlusOneClientProvider provider = (PlusOneClientProvider) app;
    return provider.getPlusOneClient().createSignupFlow(accountName);
  }
}
