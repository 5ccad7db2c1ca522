/*
 * Receives the email addresses fetched for an order on the main thread. With none, it shows the
 * connectivity toast; otherwise it opens only the first address in the web view.
 */
package com.google.android.apps.shopper.lurch;

import android.widget.Toast;

import com.google.android.apps.shopper.util.ConnectivityMonitor;

/**
 * Shows the first email of the order in the signed-in web view.
 */
final class FetchEmailsCallback {
  /**
   * Package-visible so FetchEmailsTask can use this activity as the context of its request.
   */
  final OrderDetailsActivity activity;

  FetchEmailsCallback(OrderDetailsActivity activity) {
    this.activity = activity;
  }

  void onEmailsLoaded(String[] urls) {
    if (urls == null || urls.length == 0) {
      Toast.makeText(activity, ConnectivityMonitor.getErrorMessageId(), Toast.LENGTH_SHORT).show();
      return;
    }
    activity.startActivity(WebViewActivity.createIntent(activity, urls[0]));
  }
}
