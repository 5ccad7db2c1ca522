/*
 * Closes the sign-up screen when its web page asks to close its window.
 */
package com.google.android.plus1;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The sign-up page closing its window closes the screen.
 */
final class SignupChromeClient extends WebChromeClient {
  private final BasePlusOneWebViewSignupActivity activity;

  SignupChromeClient(BasePlusOneWebViewSignupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCloseWindow(WebView window) {
    activity.close();
  }
}
