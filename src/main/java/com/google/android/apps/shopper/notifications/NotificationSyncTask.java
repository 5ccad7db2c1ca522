/*
 * Runs NotificationCenter.refresh on the task's background thread. A network or read failure is
 * logged as a warning and dropped, so the stored notifications stay as they were and nothing
 * reaches the caller.
 */
package com.google.android.apps.shopper.notifications;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

/**
 * Fetches the server's notifications into the ones the app keeps, in the background.
 */
final class NotificationSyncTask extends AsyncTask<Void, Void, Void> {
  private static final String TAG = "NotificationSyncTask";
  private final Context context;

  NotificationSyncTask(Context context) {
    this.context = context;
  }

  @Override
  protected Void doInBackground(Void... unused) {
    try {
      // The center is made from the context passed in, which NotificationHelper supplies as the
      // application context.
      NotificationCenter.get(context).refresh();
    } catch (IOException e) {
      Log.w(TAG, "Could not fetch the notifications", e);
    }
    return null;
  }
}
