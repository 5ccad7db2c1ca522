/*
 * Keeps HelpActivity's title and back button in step with the WebView and routes clicked links:
 * web links to other apps, feedback links to the feedback screen, asset links back through
 * locale-aware loading.
 */
package com.google.android.apps.shopper;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HelpWebViewClient extends WebViewClient {
  HelpWebViewClient(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    activity.setTitle(view.getTitle());

    activity.backButton.setEnabled(view.canGoBack());
  }


  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    // "http" also matches https; returning true stops the WebView from loading the URL itself.
    if (url.startsWith("http")) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      activity.startActivity(intent);
      return true;
    } else if (url.startsWith("feedback://")) {
      ShopperApplication.startFeedback2(activity);
      return true;
    } else if (url.startsWith("file:///android_asset/")) {
      activity.loadHelpPage(HelpActivity.extractPageName(url));
      return true;
    }

    // no way to handle this particular URL
    activity.trackPage(url);
    return false;
  }

  private HelpActivity activity;
}
