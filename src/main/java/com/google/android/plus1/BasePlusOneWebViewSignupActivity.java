/*
 * Runs the web signup inside a WebView that the subclass supplies. After creation it turns on
 * JavaScript and multiple windows, attaches the signup clients and a touch listener, and clears
 * all cookies before any page loads. loadSignupUrl marks the signup as started, and that flag is
 * saved in the instance state, so a re-created Activity calls startSignup again in onPostCreate. A
 * load error shows the subclass's error text as a short toast when there is one, then finishes the
 * Activity.
 */
package com.google.android.plus1;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * Class representing the WebView based signup process for +1. The signup is restarted when the
 * Activity is re-created after it had been started.
 */
public abstract class BasePlusOneWebViewSignupActivity extends BasePlusOneWebSignupActivity {

  private static final String TAG = "PlusOneActivity";

  boolean urlLoaded;
  Handler handler;
  private boolean signupStarted;
  Runnable retryRunnable;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // The handler is bound to the main looper, so runnables posted to it, such as retryRunnable,
    // run on the UI thread.
    handler = new Handler(getMainLooper());
    retryRunnable = new RetryRunnable(this);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    WebView webView = getWebView();
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSupportMultipleWindows(true);
    webView.setWebViewClient(new SignupWebViewClient(this));
    webView.setWebChromeClient(new SignupChromeClient(this));
    webView.setOnTouchListener(new SignupTouchListener(this));

    CookieSyncManager.createInstance(this);
    CookieManager.getInstance().removeAllCookie();

    // The signup restarts only when the Activity is re-created after loadSignupUrl had run; a
    // fresh start has no saved state and waits for the base class's confirmation dialog instead.
    if (savedInstanceState != null && savedInstanceState.getBoolean("signupStarted")) {
      if (LogHelper.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Activity restarted; restarting signup process");
      }
      startSignup();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("signupStarted", signupStarted);
  }

  /**
   * @return The current signup title string for this Activity.
   */
  @Override
  protected final String getSignupTitle() {
    return "Sign up for " + "+1";
  }

  @Override
  protected final void loadSignupUrl(Uri url) {
    signupStarted = true;
    WebView webView = getWebView();
    webView.loadUrl(url.toString());
  }

  protected final void onReceivedError(int errorCode, String description, String failingUrl) {
    CharSequence text = this.getErrorText();
    if (text != null) {
      Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
    finish();
  }

  /** @return The {@link WebView} for this Activity */
  protected abstract WebView getWebView();

  protected abstract void setupWebView();

  /** @return The error text when a failure occurs. */
  protected abstract CharSequence getErrorText();
}
