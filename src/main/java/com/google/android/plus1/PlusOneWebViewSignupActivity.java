/*
 * Provides the web view and the texts that the base signup activity asks for. onCreate inflates
 * the signup layout and stores its WebView, which setupWebView makes visible and getWebView
 * returns, so both rely on onCreate having run first. The four text getters each return a fixed
 * string resource for error, progress, dialog message and dialog title.
 */
package com.google.android.plus1;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

/**
 * Signup activity that shows the signup page in a web view.
 */
public abstract class PlusOneWebViewSignupActivity
    extends BasePlusOneWebViewSignupActivity {

  private WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutRes.signupActivity);
    webView = (WebView) findViewById(IdRes.webView);
  }

  @Override
  protected final void setupWebView() {
    webView.setVisibility(View.VISIBLE);
  }

  @Override
  protected final WebView getWebView() {
    return webView;
  }

  @Override
  protected final CharSequence getErrorText() {
    return getText(StringRes.signupError);
  }

  @Override
  protected final CharSequence getProgressMessage() {
    return getText(StringRes.signupProgress);
  }

  @Override
  protected final CharSequence getDialogMessage() {
    return getText(StringRes.signupDialogMessage);
  }

  @Override
  protected final CharSequence getDialogTitle() {
    return getText(StringRes.signupDialogTitle);
  }
}
