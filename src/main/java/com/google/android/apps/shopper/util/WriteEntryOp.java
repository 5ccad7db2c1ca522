/*
 * Stores one cache entry under its key, replacing any earlier row. The row holds the lifetime, the
 * current time and the metadata serialized with Java object serialization.
 */
package com.google.android.apps.shopper.util;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * Replaces the database entry for a key with new data and metadata.
 *
 */
final class WriteEntryOp extends BlobCacheAccess {

  private SessionCleaner cache;
  private String key;
  private long ttlMillis;
  private Map metadata;
  private byte[] data;

  WriteEntryOp(SessionCleaner cache, String key, long ttlMillis,
      Map metadata, byte[] data) {
    super(cache);
    this.cache = cache;
    this.key = key;
    this.ttlMillis = ttlMillis;
    this.metadata = metadata;
    this.data = data;
  }

  @Override
  public Object doInDatabase(SQLiteDatabase db) throws IOException {
    String[] cacheTable =
      new String[] { key };
    // Deleting first makes the insert act as a replace; id is the primary key, so a second row
    // with the same id would not be inserted.
    db.delete(CacheDbHelper.CACHE_TABLE, CacheDbHelper.ID + " = ?", cacheTable);
    ContentValues values = new ContentValues();
    values.put(CacheDbHelper.ID, key);
    values.put(CacheDbHelper.TTL, ttlMillis);
    // created is stamped here, so the entry expires ttlMillis after this write; a four-week ttl
    // written now expires four weeks from now.
    values.put(CacheDbHelper.CREATED, System.currentTimeMillis());
    values.put(CacheDbHelper.DATA, data);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream ois = new ObjectOutputStream(bytes);
    ois.writeObject(metadata);
    // Closing flushes the object stream, so toByteArray holds the complete serialized map. The
    // metadata must be Serializable, and ReadEntryOp reads it back as a Map.
    ois.close();
    values.put(CacheDbHelper.METADATA, bytes.toByteArray());
    // DATA is the null column hack: the column to set null if values were ever empty.
    db.insert(CacheDbHelper.CACHE_TABLE, CacheDbHelper.DATA, values);
    return null;
  }

}
