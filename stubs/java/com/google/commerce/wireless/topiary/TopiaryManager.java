// Stand-in for the Topiary library (com.google.commerce.wireless.topiary, Google's signed-in web
// views), which is not available as a library: TopiaryManager, the shared source of web views.
package com.google.commerce.wireless.topiary;

import android.accounts.Account;
import android.content.Context;
import android.webkit.CookieManager;

/**
 * Hands out web views for an account. The stand-in signs nobody in; the web session is the
 * WebView cookies.
 */
public class TopiaryManager {
  private static TopiaryManager instance;

  private TopiaryManager() {
  }

  public static synchronized TopiaryManager getInstance(Context context) {
    if (instance == null) {
      instance = new TopiaryManager();
    }
    return instance;
  }

  /**
   * Ends the web session by clearing the WebView cookies.
   */
  public void reset() {
    CookieManager.getInstance().removeAllCookies(null);
  }

  /**
   * Creates a web view for the account.
   */
  public TopiaryWebView a(Context context, Account account) {
    return new TopiaryWebView(context);
  }
}
