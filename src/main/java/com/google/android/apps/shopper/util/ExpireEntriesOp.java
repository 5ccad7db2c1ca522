/*
 * Deletes every cache row whose lifetime has passed, and compacts the database file when anything
 * was removed.
 */
package com.google.android.apps.shopper.util;

import android.database.sqlite.SQLiteDatabase;

/**
 * Removes all of the records that have expired, then vacuums the database if
 * anything was removed.
 *
 */
final class ExpireEntriesOp extends BlobCacheAccess {

  ExpireEntriesOp(CleanupTask task) {
    super(task.cache);
  }

  @Override
  Object doInDatabase(SQLiteDatabase db) {
    String[] args = new String[] { Long.toString(System.currentTimeMillis()) };
    // A row expires once created plus ttl is before now. For example, created 1000 and ttl 500
    // give 1500, so a purge run at 1600 removes the row. The bound argument is text, hence the
    // CAST so the comparison is numeric.
    int deleted = db.delete(CacheDbHelper.CACHE_TABLE,
        "(ttl + " + CacheDbHelper.CREATED + ") < CAST(? AS INTEGER)", args);
    // VACUUM rewrites the whole file, so it runs only when at least one row actually went away.
    if (deleted > 0) {
      db.execSQL("VACUUM");
    }
    return null;
  }
}
