/*
 * Like FetchDetailsTask, but it reports to a callback the caller chooses, and that callback's
 * activity is the context of the request.
 */
package com.google.android.apps.shopper.lurch;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

/**
 * Loads the details of an order by its id and hands them to the callback (null on failure).
 */
final class FetchOrderDetailsTask extends AsyncTask<String, Void, OrderDetails> {
  private final OrderDetailsCallback callback;

  FetchOrderDetailsTask(OrderDetailsCallback callback) {
    this.callback = callback;
  }

  @Override
  protected OrderDetails doInBackground(String... ids) {
    try {
      // Only ids[0] is read, so the task must be executed with an id.
      return (OrderDetails) OrderService.call(callback.activity, "details", "order_id", ids[0]);
    } catch (IOException e) {
      // A failed request is logged and delivered as null, so the callback must handle a null
      // result.
      Log.w("FetchOrderDetailsTask", "Orders request failed", e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(OrderDetails details) {
    callback.onDetailsLoaded(details);
  }
}
