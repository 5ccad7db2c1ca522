/*
 * Sends the emails request in the background for the first id given to execute, with the
 * callback's activity as context. The array it gets goes to the callback on the main thread.
 */
package com.google.android.apps.shopper.lurch;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

/**
 * Loads the addresses of an order's emails and hands them to the callback (null on failure).
 */
final class FetchEmailsTask extends AsyncTask<String, Void, String[]> {
  private final FetchEmailsCallback callback;

  FetchEmailsTask(FetchEmailsCallback callback) {
    this.callback = callback;
  }

  @Override
  protected String[] doInBackground(String... ids) {
    try {
      return (String[]) OrderService.call(callback.activity, "emails", "order_id", ids[0]);
    } catch (IOException e) {
      // Failure is logged and turned into null, which the callback handles like an empty answer.
      Log.w("FetchEmailsTask", "Orders request failed", e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(String[] urls) {
    callback.onEmailsLoaded(urls);
  }
}
