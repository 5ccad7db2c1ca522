/*
 * Rebuilds the cache table by calling the helper's onUpgrade directly, as if from version 0. That
 * drops the table and every cached entry, then creates the table empty.
 */
package com.google.android.apps.shopper.util;

import android.database.sqlite.SQLiteDatabase;

/**
 * Upgrades the database from version 0.
 *
 */
final class UpgradeOp extends BlobCacheAccess {
  private static final int OLD_SCHEMA_VERSION = 0;

  private SessionCleaner cache;
  UpgradeOp(SessionCleaner cache) {
    super(cache);
    this.cache = cache;
  }

  @Override
  Object doInDatabase(SQLiteDatabase db) {
    cache.dbHelper.onUpgrade(db, OLD_SCHEMA_VERSION, CacheDbHelper.SCHEMA_VERSION);
    return null;
  }
}
