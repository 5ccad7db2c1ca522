/*
 * Implemented by the preview's host activity; JavascriptBridge casts that activity to this type.
 */
package com.google.android.apps.shopper.lurch;

/**
 * Receives the HTML that the web view with the given index reported.
 */
public interface HtmlReceiver {
  void onHtmlReceived(int viewNumber, String html);
}
