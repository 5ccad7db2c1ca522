/*
 * When run, reloads the sign-up web view unless the page has already finished or the screen is
 * closing.
 */
package com.google.android.plus1;

/**
 * Loads the sign-up page again if it hasn't finished loading by the time this runs.
 */
final class RetryRunnable implements Runnable {
  private final BasePlusOneWebViewSignupActivity activity;

  RetryRunnable(BasePlusOneWebViewSignupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // SignupWebViewClient sets urlLoaded when a page finishes and clears it when one starts.
    if (!activity.urlLoaded && !activity.isFinishing()) {
      activity.getWebView().reload();
    }
  }
}
