/*
 * Callback contract for navigation in a web view: a veto before a URI is loaded, and notices when
 * a page starts and finishes.
 */
package com.google.android.apps.shopper.util;

import java.net.URI;

/**
 * Receives the page events of a {@link WebViewWrapper}.
 */
public interface WebViewListener {

  /**
   * Called before the web view navigates to {@code uri}. Returning false stops the web view from
   * loading it.
   */
  boolean shouldOverrideUrlLoading(URI uri);

  /**
   * Called when the web view begins loading the page at the URI.
   */
  void onPageStarted(URI uri);

  /**
   * Called when a page has loaded, with the HTML of the page (null when it was not captured).
   */
  void onPageFinished(URI uri, String html);
}
