/*
 * Fetches an order's details in the background by the first id given to execute. On the main
 * thread the result, or null after a failed request, goes to a new OrderDetailsCallback for the
 * activity.
 */
package com.google.android.apps.shopper.lurch;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

/**
 * Loads the order an item links to and opens its details.
 */
final class FetchDetailsTask extends AsyncTask<String, Void, OrderDetails> {
  private final OrderDetailsActivity activity;

  FetchDetailsTask(OrderDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  protected OrderDetails doInBackground(String... ids) {
    try {
      // Only ids[0] is read, so execute must get at least one id.
      return (OrderDetails) OrderService.call(activity, "details", "order_id", ids[0]);
    } catch (IOException e) {
      Log.w("FetchDetailsTask", "Orders request failed", e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(OrderDetails details) {
    new OrderDetailsCallback(activity).onDetailsLoaded(details);
  }
}
