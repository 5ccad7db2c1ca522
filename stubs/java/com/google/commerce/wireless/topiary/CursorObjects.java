// Stand-in for the Topiary library (com.google.commerce.wireless.topiary, Google's internal
// client library), which is not available as a library: CursorObjects, which turns a cursor row
// back into the object stored in it.
package com.google.commerce.wireless.topiary;

import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Reads objects stored in cursor rows. A row keeps its object Java-serialized as a blob in the
 * column named {@link #COLUMN_OBJECT}.
 */
public final class CursorObjects {
  public static final String COLUMN_OBJECT = "object";

  private CursorObjects() {
  }

  /**
   * Reads the object of the cursor's current row.
   *
   * @throws IllegalArgumentException if the cursor has no object column or the blob can't be read
   */
  public static Object read(Cursor cursor) {
    byte[] bytes = cursor.getBlob(cursor.getColumnIndexOrThrow(COLUMN_OBJECT));
    try {
      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
      try {
        return in.readObject();
      } finally {
        in.close();
      }
    } catch (IOException e) {
      throw new IllegalArgumentException("Unreadable object in cursor row", e);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unknown object class in cursor row", e);
    }
  }
}
