/*
 * Turns a finished details load into an error toast when the details are null, or else starts the
 * details screen with the whole OrderDetails in its "order" extra.
 */
package com.google.android.apps.shopper.lurch;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.apps.shopper.util.ConnectivityMonitor;

/**
 * Opens the details screen of a loaded order, handing it the whole order.
 */
final class OrderDetailsCallback {
  final Activity activity;

  OrderDetailsCallback(Activity activity) {
    this.activity = activity;
  }

  void onDetailsLoaded(OrderDetails details) {
    if (details == null) {
      Toast.makeText(activity, ConnectivityMonitor.getErrorMessageId(), Toast.LENGTH_SHORT).show();
      return;
    }
    activity.startActivity(
        OrderDetailsActivity.newIntent(activity, details.getOrder()).putExtra("order", details));
  }
}
