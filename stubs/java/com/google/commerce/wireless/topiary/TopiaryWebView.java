// Stand-in for the Topiary library (com.google.commerce.wireless.topiary, Google's signed-in web
// views), which is not available as a library: TopiaryWebView, here a plain WebView (no sign-in).
package com.google.commerce.wireless.topiary;

import android.content.Context;
import android.webkit.WebView;

/**
 * A web view that loads pages under a {@link ContentConfig}.
 */
public class TopiaryWebView extends WebView {
  public TopiaryWebView(Context context) {
    super(context);
  }

  /**
   * Turns JavaScript on or off.
   */
  public void a(boolean javaScriptEnabled) {
    getSettings().setJavaScriptEnabled(javaScriptEnabled);
  }

  /**
   * Loads the URL with the config's settings and headers.
   */
  public void a(String url, ContentConfig config) {
    getSettings().setJavaScriptEnabled(config.javaScriptEnabled);
    getSettings().setDomStorageEnabled(config.domStorageEnabled);
    if (config.extraHeaders == null) {
      loadUrl(url);
    } else {
      loadUrl(url, config.extraHeaders);
    }
  }
}
