/*
 * Defines the SQLite table behind the blob cache and how it is built. Raising SCHEMA_VERSION makes
 * SQLiteOpenHelper call onUpgrade on the next open. That call throws away every cached row and
 * recreates the table empty.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the blob cache database; upgrading drops and recreates the table.
 *
 */
final class CacheDbHelper extends SQLiteOpenHelper {
  static final int SCHEMA_VERSION = 12;
  static final String CACHE_TABLE = "cache";
  static final String ID = "id";
  static final String TTL = "ttl";
  static final String CREATED = "created";
  static final String DATA = "data";
  static final String METADATA = "metadata";

  CacheDbHelper(Context context) {
    super(context, "BlobCache.db", null, SCHEMA_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Rows are keyed by id, and ttl plus created, both in milliseconds, give the expiry time. This
    // statement must stay identical to the one in onUpgrade.
    db.execSQL("CREATE TABLE " + CACHE_TABLE + " (" + ID + " string primary key, " + TTL
        + " integer not null, " + CREATED + " integer not null, " + METADATA + " blob, " + DATA
        + " blob);");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.execSQL("DROP TABLE IF EXISTS " + CACHE_TABLE);
    db.execSQL("CREATE TABLE " + CACHE_TABLE + " (" + ID + " string primary key, " + TTL
        + " integer not null, " + CREATED + " integer not null, " + METADATA + " blob, " + DATA
        + " blob);");
  }
}
