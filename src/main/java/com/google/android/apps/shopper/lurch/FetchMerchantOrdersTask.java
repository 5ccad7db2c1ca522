/*
 * Requests in the background the order list filtered by the merchant name given first to execute.
 * On the main thread, a failure shows a toast and keeps the current list. A result replaces the
 * activity's order data outright, fills the list fragment and shows the list.
 */
package com.google.android.apps.shopper.lurch;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.shopper.util.ConnectivityMonitor;

import java.io.IOException;

import unnamed.OrderListData;

/**
 * Loads the orders of one merchant and shows them in the list.
 */
final class FetchMerchantOrdersTask extends AsyncTask<String, Void, OrderListData> {
  private final OrderListActivity activity;

  FetchMerchantOrdersTask(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  protected OrderListData doInBackground(String... names) {
    try {
      return (OrderListData) OrderService.call(activity, "list", "merchant", names[0]);
    } catch (IOException e) {
      Log.w("FetchMerchantOrdersTask", "Orders request failed", e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(OrderListData data) {
    if (data == null) {
      Toast.makeText(activity, ConnectivityMonitor.getErrorMessageId(), Toast.LENGTH_SHORT).show();
      return;
    }
    // Replaced rather than merged as continuation pages are, so the list then holds this
    // merchant's orders only.
    activity.orderData = data;
    activity.orderListFragment.setOrders(data);
    activity.showOrderList();
  }
}
