/*
 * Each constant holds a page path, and track passes that path to Analytics.trackPageViewThrottled
 * on every call.
 */
package com.google.android.apps.shopper;

/**
 * Screens of the drawer generation reported as page views.
 */
public enum Screens {
  WELCOME("/orders/welcome");

  private final String pageName;

  Screens(String pageName) {
    this.pageName = pageName;
  }

  public void track() {
    unnamed.Analytics.trackPageViewThrottled(pageName);
  }
}
