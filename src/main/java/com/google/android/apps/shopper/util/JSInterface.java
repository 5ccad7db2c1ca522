/*
 * Receives the page URI and HTML from the script that WrapperWebViewClient injects. JavaScript
 * calls this on a WebView thread, so the work is posted to the view's thread. A URI that does not
 * parse drops the page silently, and the listener is never told.
 */
package com.google.android.apps.shopper.util;

import android.webkit.JavascriptInterface;

import java.net.URI;
import java.net.URISyntaxException;

class JSInterface {
  final WebViewWrapper wrapper;

  JSInterface(WebViewWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @JavascriptInterface
  public void htmlDocument(String stringUri, String html) {
    try {
      URI uri = new URI(stringUri);
      wrapper.webView.post(new HtmlDocumentRunnable(this, uri, html));
    } catch (URISyntaxException e) {
      // do nothing
    }
  }
}
