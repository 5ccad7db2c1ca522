/*
 * JavaScript calls report off the main thread, so each call posts its HTML to the main looper
 * before touching the fragment or activity.
 */
package com.google.android.apps.shopper.lurch;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The preview's web views report their HTML here (as window.interface), each in its turn; the
 * HTML goes to the preview screen on the main thread with the index of its report.
 */
final class JavascriptBridge implements JavascriptCallbackInterface {
  private final FeedbackPreviewFragment fragment;
  private final Handler handler = new Handler(Looper.getMainLooper());

  JavascriptBridge(FeedbackPreviewFragment fragment) {
    this.fragment = fragment;
  }

  @JavascriptInterface
  public void report(final String html) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        HtmlReceiver receiver = (HtmlReceiver) fragment.getActivity();
        if (receiver != null) {
          // The index is read and advanced only on the main thread, so reports get consecutive
          // numbers in arrival order. A report that arrives with no activity attached is dropped
          // without using up an index.
          receiver.onHtmlReceived(fragment.pageIndex++, html);
        }
      }
    });
  }
}
