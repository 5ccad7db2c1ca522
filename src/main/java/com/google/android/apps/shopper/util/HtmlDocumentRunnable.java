/*
 * Delivers a captured page's URI and HTML to the wrapper's listener on the thread JSInterface
 * posts it to. The listener is read when run executes, so a listener cleared after posting is
 * skipped.
 */
package com.google.android.apps.shopper.util;

import java.net.URI;

final class HtmlDocumentRunnable implements Runnable {
  private JSInterface jsInterface;
  private URI uri;
  private String html;

  HtmlDocumentRunnable(JSInterface jsInterface, URI uri, String html) {
    this.jsInterface = jsInterface;
    this.uri = uri;
    this.html = html;
  }

  @Override
  public void run() {
    if (jsInterface.wrapper.listener != null) {
      jsInterface.wrapper.listener.onPageFinished(uri, html);
    }
  }
}
