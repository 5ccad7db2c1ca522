/*
 * Runs one OrderService call on a background thread and reports the outcome on the main thread.
 * The first parameter is the method and must be present; the rest are copied in order as the
 * pairs, so execute(m, "a", "1") calls m with a=1.
 */
package com.google.android.apps.shopper.lurch;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.shopper.util.ConnectivityMonitor;

import java.io.IOException;

/**
 * Makes one change through the orders service: the parameters are the method, then name and value
 * pairs. On success it shows the message (if not 0) and runs the follow-up; on failure it shows
 * the error message.
 */
final class OrderRequestTask extends AsyncTask<String, Void, Object> {
  private final Activity activity;
  private final int successMessageId;
  private final Runnable onSuccess;

  OrderRequestTask(Activity activity, int successMessageId, Runnable onSuccess) {
    this.activity = activity;
    this.successMessageId = successMessageId;
    this.onSuccess = onSuccess;
  }

  @Override
  protected Object doInBackground(String... params) {
    String[] pairs = new String[params.length - 1];
    System.arraycopy(params, 1, pairs, 0, pairs.length);
    try {
      return OrderService.call(activity, params[0], pairs);
    } catch (IOException e) {
      Log.w("OrderRequestTask", "Orders request failed", e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(Object result) {
    // A null reply also counts as failure, since a failed call is signaled by null too.
    if (result == null) {
      Toast.makeText(activity, ConnectivityMonitor.getErrorMessageId(), Toast.LENGTH_SHORT).show();
      return;
    }
    if (successMessageId != 0) {
      Toast.makeText(activity, successMessageId, Toast.LENGTH_SHORT).show();
    }
    if (onSuccess != null) {
      onSuccess.run();
    }
  }
}
