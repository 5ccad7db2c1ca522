/*
 * Reports the sign-up web view's loading events to the screen: each page start arms a reload
 * timer, each finish cancels it, and a url with a state parameter ends the sign-up.
 */
package com.google.android.plus1;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Follows the sign-up page: shows it once loaded, and hands its result (a url with a state
 * parameter) to the screen.
 */
final class SignupWebViewClient extends WebViewClient {
  /** How long a page may take to load before it is loaded again. */
  private static final long RETRY_DELAY_MS = 30000;

  private final BasePlusOneWebViewSignupActivity activity;

  SignupWebViewClient(BasePlusOneWebViewSignupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    activity.urlLoaded = false;
    // Removing before posting keeps a single pending retry, so a chain of redirects restarts the
    // 30 second wait and doesn't stack reloads.
    activity.handler.removeCallbacks(activity.retryRunnable);
    activity.handler.postDelayed(activity.retryRunnable, RETRY_DELAY_MS);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    activity.urlLoaded = true;
    activity.handler.removeCallbacks(activity.retryRunnable);
    activity.dismissProgress();
    activity.setupWebView();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    Uri uri = Uri.parse(url);
    // Returning false lets the web view load ordinary urls itself.
    if (uri.getQueryParameter("state") == null) {
      return false;
    }
    activity.handler.removeCallbacks(activity.retryRunnable);
    activity.handleResult(uri);
    // Returning true keeps the web view from loading the result url.
    return true;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    activity.onReceivedError(errorCode, description, failingUrl);
  }
}
