/*
 * Adds byte-level access to List<String>; add(lV) and getByteString play the same roles as the two
 * a methods.
 */
package unnamed;

import java.util.List;

/**
 * A repeated string field's list, which holds each value as a String or as the bytes it was read
 * as, and converts on demand.
 */
public interface mg extends List<String> {
  /** The value at index as bytes. */
  ByteData a(int index);

  /** Adds a value given as bytes. */
  void a(lV value);

  void add(lV value);

  ByteData getByteString(int index);
}
