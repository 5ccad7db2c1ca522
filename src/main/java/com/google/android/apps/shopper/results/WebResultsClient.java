package com.google.android.apps.shopper.results;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client that keeps links under the base URL in the web view and sends all other links to
 * another activity.
 */
final class WebResultsClient extends WebViewClient {
  private WebResultsActivity activity;

  /**
   * Constructor.
   *
   * @param activity  activity that initiated the load request
   */
  WebResultsClient(WebResultsActivity activity) {
    this.activity = activity;
  }

  /**
   * Lets the web view load URLs under the base URL (by returning false) and opens every other URL
   * in an external activity (by returning true).
   *
   * @param view  the web view that's handling the request
   * @param url   the url the callback is asking us about
   * @return <code>true</code> if we should send this request off to an external browser
   */
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Links under the base URL stay here; any other link opens in an outside activity.
    if (url.startsWith(activity.baseUrl)) {
      return false;
    } else {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // Returning true stops the web view loading the link itself.
      activity.startActivity(intent);
      return true;
    }
  }
}
