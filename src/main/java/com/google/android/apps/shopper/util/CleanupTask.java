/*
 * Runs the purge of expired rows off the main thread. SessionCleaner starts one when it is
 * created, and ExpireEntriesOp reads the cache field to reach the database.
 */
package com.google.android.apps.shopper.util;

import android.os.AsyncTask;

/**
 * Delete expired cache entries if possible.
 *
 */
final class CleanupTask extends AsyncTask<Object, Object, Object> {

  final SessionCleaner cache;

  CleanupTask(SessionCleaner cache) {
    this.cache = cache;
  }

  @Override
  protected Object doInBackground(Object... params) {
    new ExpireEntriesOp(this).writeToDatabase();
    return null;
  }

}
