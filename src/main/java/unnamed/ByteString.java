/*
 * Gives readable aliases to lV's members. Groups such as copyFromUtf8 and fromString, or
 * toStringUtf8, toUtf8String and decodeText, call the same method, so they always agree.
 */
package unnamed;

import java.io.InputStream;

/**
 * Readable names of the byte string {@link lV}.
 */
public class ByteString extends lV {
  public static final ByteData EMPTY = a;

  ByteString(byte[] bytes) {
    super(bytes);
  }

  public static ByteData copyFromUtf8(String text) {
    return a(text);
  }

  public static ByteData fromString(String text) {
    return a(text);
  }

  public static ByteData copyFrom(byte[] data) {
    // Whole-array form: offset 0 and length data.length, so a 5-byte array copies all 5 bytes;
    // null data throws NullPointerException here.
    return a(data, 0, data.length);
  }

  public static ByteData copyFrom(byte[] data, int offset, int length) {
    return a(data, offset, length);
  }

  public final String toStringUtf8() {
    return d();
  }

  public final String toUtf8String() {
    return d();
  }

  public final String decodeText() {
    return d();
  }

  public final boolean isValidUtf8() {
    return e();
  }

  public final boolean isUtf8() {
    return e();
  }

  public final byte[] getBytes() {
    return toByteArray();
  }

  public final InputStream openStream() {
    return newInput();
  }
}
