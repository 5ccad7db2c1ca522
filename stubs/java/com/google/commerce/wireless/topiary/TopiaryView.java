// Stand-in for the Topiary library (com.google.commerce.wireless.topiary, Google's signed-in web
// views), which is not available as a library: TopiaryView, here a FrameLayout around one web view.
package com.google.commerce.wireless.topiary;

import android.accounts.Account;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

/**
 * Shows one web view for an account and tells its listener when a page has finished loading.
 */
public class TopiaryView extends FrameLayout {
  private final TopiaryWebView webView;

  public TopiaryView(Context context, Account account, TopiaryManager manager,
      final Listener listener) {
    super(context);
    webView = manager.a(context, account);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        listener.onPageFinished(url);
      }
    });
    addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public List<TopiaryWebView> getWebViews() {
    return Collections.singletonList(webView);
  }

  /**
   * Loads the URL into the given web view under the config.
   */
  public void load(String url, ContentConfig config, TopiaryWebView target) {
    target.a(url, config);
  }

  public boolean canGoBack() {
    return webView.canGoBack();
  }

  public void goBack() {
    webView.goBack();
  }

  /**
   * Removes and destroys the web view; the view is unusable afterwards.
   */
  public void destroy() {
    removeAllViews();
    webView.destroy();
  }

  /**
   * Told when a page has finished loading.
   */
  public interface Listener {
    void onPageFinished(String url);
  }
}
