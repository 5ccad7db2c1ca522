/*
 * Runs one database operation, supplied by a subclass's doInDatabase, while holding a lock on the
 * shared helper. readFromDatabase opens a readable database and writeToDatabase opens a writable
 * one. Exceptions are logged and give a null result, and the database is closed afterwards in
 * either case.
 */
package com.google.android.apps.shopper.util;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

abstract class BlobCacheAccess {
  private SessionCleaner dbHelper;

  /**
   * Paired database access object for BlobCache.
   */
  BlobCacheAccess(SessionCleaner dbHelper) {
    this.dbHelper = dbHelper;
  }

  /**
   * Runs {@link #doInDatabase} on a readable database.
   */
  final Object readFromDatabase() {
    synchronized (dbHelper.dbHelper) {
      SQLiteDatabase db = dbHelper.dbHelper.getReadableDatabase();
      return runWithDatabase(db);
    }
  }

  final Object writeToDatabase() {
    synchronized (dbHelper.dbHelper) {
      SQLiteDatabase db = dbHelper.dbHelper.getWritableDatabase();
      return runWithDatabase(db);
    }
  }

  private Object runWithDatabase(SQLiteDatabase db) {
    try {
      return doInDatabase(db);
    } catch (Exception e) {
      Log.e("BlobCache", e.getMessage(), e);
    } finally {
      db.close();
    }
    // Reached only after a caught exception.
    return null;
  }

  abstract Object doInDatabase(SQLiteDatabase db) throws IOException, ClassNotFoundException;
}
