/*
 * Looks up one cache row by key and turns it into a CacheEntry, returning null when no row
 * matches. The metadata column is read back with Java serialization, the inverse of what
 * WriteEntryOp writes.
 */
package com.google.android.apps.shopper.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Map;

/**
 * Reads the entry with the given key out of the database.
 *
 */
final class ReadEntryOp extends BlobCacheAccess {
  private String key;

  ReadEntryOp(SessionCleaner context, String key) {
    super(context);
    this.key = key;
  }

  @Override
  public Object doInDatabase(SQLiteDatabase db) throws IOException, ClassNotFoundException {
    // Returned as Object to fit the base class; SessionCleaner.get casts it back to CacheEntry.
    return runWithDatabase(db);
  }

  private CacheEntry runWithDatabase(SQLiteDatabase db)
      throws IOException, ClassNotFoundException {
    Cursor cursor = null;
    CacheEntry result = null;
    try {
      cursor = db.query(CacheDbHelper.CACHE_TABLE, null, CacheDbHelper.ID + " = ?",
          new String[] { key }, null, null, null);
      // id is the primary key, so there is at most one row; an absent key returns null.
      if (cursor.getCount() == 0) {
        return null;
      }
      final int created = cursor.getColumnIndex(CacheDbHelper.CREATED);
      cursor.moveToFirst();
      final long insertTime = cursor.getLong(created);
      final int metadataIndex = cursor.getColumnIndex(CacheDbHelper.METADATA);
      // The metadata blob must hold a Map serialized as WriteEntryOp writes it. A corrupt blob
      // raises IOException and an unknown class raises ClassNotFoundException, and both pass to
      // the caller.
      ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(
          cursor.getBlob(metadataIndex)));
      @SuppressWarnings("unchecked")
      Map<String, String> metadata = (Map<String, String>) ois.readObject();
      final int dataColumn = cursor.getColumnIndex(CacheDbHelper.DATA);
      final byte[] data = cursor.getBlob(dataColumn);
      result = new CacheEntry(insertTime, metadata, data);
    } finally {
      // The cursor is closed on every path, including the early return and any exception.
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }
}
