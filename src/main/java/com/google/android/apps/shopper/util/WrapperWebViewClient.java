/*
 * Forwards WebView navigation events to the wrapper's listener, turning URL strings into URIs and
 * dropping events whose URL does not parse. When HTML capture is on, a finished page is reported
 * later through the injected script rather than from here.
 */
package com.google.android.apps.shopper.util;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.net.URISyntaxException;

final class WrapperWebViewClient extends WebViewClient {
  private WebViewWrapper wrapper;

  WrapperWebViewClient(WebViewWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (wrapper.listener != null) {
      try {
        // The listener's answer is inverted. If it returns true, this returns false and the
        // WebView loads the URL itself. If it returns false, this returns true and the WebView
        // cancels that navigation. With no listener or a malformed URL, the load proceeds.
        return !wrapper.listener.shouldOverrideUrlLoading(new URI(url));
      } catch (URISyntaxException e) {
        // do nothing
      }
    }
    return false;
  }

  @Override
  public void onLoadResource(WebView view, String url) {
    // do nothing. No javascript injection here.
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {
    // do nothing
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    if (wrapper.listener != null) {
      try {
        wrapper.listener.onPageStarted(new URI(url));
      } catch (URISyntaxException e) {
        // do nothing
      }
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    if (wrapper.capturingHtml) {
      // inject the HTML-grabbing javascript
      view.loadUrl("javascript:"
          + "window.WebViewWrapper.htmlDocument("
          + "document.URL,"
          + "document.getElementsByTagName('html')[0].innerHTML);");
    }
    else if (wrapper.listener != null) {
      try {
        wrapper.listener.onPageFinished(new URI(url), null);
      } catch (URISyntaxException e) {
        // do nothing
      }
    }
  }
}
