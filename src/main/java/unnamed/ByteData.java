/*
 * Adds only a package-private constructor that passes the bytes to ByteString.
 */
package unnamed;

/**
 * Readable name of the byte string {@link lV}; every byte string is one.
 */
public final class ByteData extends ByteString {
  ByteData(byte[] bytes) {
    super(bytes);
  }
}
