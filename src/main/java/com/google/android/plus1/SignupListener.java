/*
 * Connects a sign-up request to the web sign-up screen: a url loads there, while an error
 * dismisses the progress and closes the screen.
 */
package com.google.android.plus1;

import android.app.Activity;
import android.net.Uri;

/**
 * Learns the sign-up page to load, or that there is none.
 */
public final class SignupListener {
  private final BasePlusOneWebSignupActivity activity;

  SignupListener(BasePlusOneWebSignupActivity activity) {
    this.activity = activity;
  }

  /** The screen the sign-up shows in. */
  public Activity getActivity() {
    return activity;
  }

  public void onSignupUrl(Uri url) {
    activity.loadSignupUrl(url);
  }

  /**
   * The error itself is neither shown nor logged.
   */
  public void onSignupError(Exception error) {
    activity.dismissProgress();
    activity.close();
  }
}
