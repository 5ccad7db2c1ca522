package com.google.android.plus1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Web signup Activity for +1 that receives the result of the signup as a new intent. This
 * Activity needs to be used with {@link BasePlusOneButton}. It finishes right away when it is
 * started without a username.
 */
public abstract class BasePlusOneBrowserSignupActivity extends BasePlusOneWebSignupActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without the username extra there is no account to sign up, so the Activity closes at once.
    if (!getIntent().hasExtra(BasePlusOneSignupActivity.KEY_USERNAME)) {
      finish();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // A new intent carrying a username restarts the flow for that account and replaces the current
    // intent, so getUsername reads the new extra.
    if (intent.hasExtra(BasePlusOneSignupActivity.KEY_USERNAME)) {
      setIntent(intent);
      return;
    }

    // Any other new intent is taken as the signup result; its data may be null, which handleResult
    // treats as not confirmed.
    Uri uri = intent.getData();
    handleResult(uri);
  }

}
