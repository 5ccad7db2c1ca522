/*
 * Sets up a WebView so a listener hears when pages start and finish, and receives each finished
 * page's HTML. WrapperWebViewClient injects a script when a page ends. The script calls the
 * JSInterface exposed here, which posts an HtmlDocumentRunnable to the view, and that runnable
 * calls listener.onPageFinished. Those classes read webView, listener and capturingHtml directly,
 * and listener may be null at any time.
 */
package com.google.android.apps.shopper.util;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A wrapper for WebView.  WebViews are complicated.  Use this class to get
 * the lazy API.  We set up a WebViewClient and a WebChromeClient for the user.
 * It also injects a javascript object so it can get the HTML of the current page.
 * 
 *
 */
public final class WebViewWrapper {

  private WebViewClient webViewClient = new WrapperWebViewClient(this);
  WebView webView;
  WebViewListener listener;

  /**
   * If true, the WrapperWebViewClient will inject the htmlDocument javascript
   * at the end of the page load and when it returns, fire the on-page-load
   * event.
   * 
   * If false, fire the on-page-load event right after the page load with a
   * null argument for the htmlDocument.
   */
  boolean capturingHtml;

  /**
   * Creates a WebViewWrapper that can be used to get the HTML source of the
   * loaded page.
   * 
   * @param webView the WebView that the application has assigned to this
   *        wrapper.
   * @param capturingHtml ignored; HTML capturing is always turned on.
   */
  public WebViewWrapper(WebView webView, boolean capturingHtml) {
    this.webView = webView;
    this.capturingHtml = true;

    // JavaScript must be on; otherwise the injected capture script never runs and the listener
    // never hears that a page finished.
    webView.getSettings().setJavaScriptEnabled(true);
    // The name must match window.WebViewWrapper in the script that WrapperWebViewClient injects.
    webView.addJavascriptInterface(
        new JSInterface(this), "WebViewWrapper");
    webView.setWebChromeClient(new WebChromeClient());
    webView.setWebViewClient(webViewClient);
  }

  public void loadUrl(final String url) {
    webView.loadUrl(url);
  }

  public void setListener(WebViewListener listener) {
    // May be set or cleared at any time, since each callback checks for null when it fires.
    this.listener = listener;
  }
}
