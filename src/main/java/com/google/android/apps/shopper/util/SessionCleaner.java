/*
 * Owns the single blob cache database for the process and offers get, put and upgrade, each
 * carried out by its own operation object. The first getInstance call opens the helper and starts
 * a background purge of expired rows. Later calls return the same instance and do not use their
 * context.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;

import java.util.Map;

/**
 * Cache backed by a SQLite database that automatically runs cleanup.
 *
 */
public final class SessionCleaner {
  final CacheDbHelper dbHelper;

  private static SessionCleaner instance = null;

  private SessionCleaner(Context context) {
    // Private constructor - this is really just to manage a singleton instance
    // of the cache.
    dbHelper = new CacheDbHelper(context);
    CleanupTask task = new CleanupTask(this);
    task.execute();
  }

  public static SessionCleaner getInstance(Context context) {
    if (instance == null) {
      instance = new SessionCleaner(context);
    }
    return instance;
  }

  public CacheEntry get(String key) {
    return (CacheEntry) new ReadEntryOp(this, key).readFromDatabase();
  }

  public void upgrade() {
    new UpgradeOp(this).writeToDatabase();
  }

  public void put(String key, long maxAge, Map<String, String> metadata,
      byte[] newData) {
    new WriteEntryOp(this, key, maxAge, metadata, newData).writeToDatabase();
  }
}
