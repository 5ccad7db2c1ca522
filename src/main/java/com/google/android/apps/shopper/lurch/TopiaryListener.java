/*
 * Forwards the web view's page-finished events to the fragment, reacting only until the fragment
 * reports itself finished.
 */
package com.google.android.apps.shopper.lurch;

import com.google.commerce.wireless.topiary.TopiaryView;

/**
 * Tells the web view fragment when its first page has finished loading.
 */
final class TopiaryListener implements TopiaryView.Listener {
  private final WebViewFragment fragment;

  TopiaryListener(WebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageFinished(String url) {
    // Later page loads skip markFinishedLoading once the fragment's flag is set.
    if (!fragment.finishedLoading) {
      fragment.markFinishedLoading();
    }
  }
}
