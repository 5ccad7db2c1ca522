/*
 * Holds one cache row read back from the database: its creation time and its payload bytes.
 */
package com.google.android.apps.shopper.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * Wrapper around an opaque record.  Access to the payload bytes is strictly
 * through an input stream.
 *
 */
public final class CacheEntry {

  private final long created;
  private final byte[] data;
  CacheEntry(long created, Map metadata, byte[] dataBlob) {
    this.created = created;
    this.data = dataBlob;
  }

  public InputStream openStream() {
    // Each call returns a new stream over the same array, so every reader starts at the first byte
    // and no reader moves another's position.
    return new ByteArrayInputStream(data);
  }

  public long getCreated() {
    return created;
  }
}
