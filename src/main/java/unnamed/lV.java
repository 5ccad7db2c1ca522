/*
 * Wraps a byte array and never exposes it directly: toByteArray hands out a clone and newInput
 * reads it through a stream. The factories copy their input, while the package constructor stores
 * the array as given, so callers of that constructor must not change the array afterwards.
 * Equality and hash follow the contents; d decodes leniently and e checks strictly.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable sequence of bytes, the value of a bytes or string field.
 */
public class lV implements java.io.Serializable {
  /** The empty byte string. */
  public static final ByteData a = new ByteData(new byte[0]);

  final byte[] bytes;

  lV(byte[] bytes) {
    this.bytes = bytes;
  }

  /** The UTF-8 bytes of a string. */
  public static ByteData a(String text) {
    return new ByteData(text.getBytes(StandardCharsets.UTF_8));
  }

  /** A copy of part of an array. */
  public static ByteData a(byte[] data, int offset, int length) {
    // For example, offset 2 and length 3 takes bytes 2, 3 and 4 into a new array.
    return new ByteData(Arrays.copyOfRange(data, offset, offset + length));
  }

  /** The bytes decoded as UTF-8. */
  public final String d() {
    return new String(bytes, StandardCharsets.UTF_8);
  }

  /** Whether the bytes are well-formed UTF-8. */
  public final boolean e() {
    try {
      // Unlike d, which replaces bad sequences, this decoder reports them, so any malformed byte
      // gives false.
      StandardCharsets.UTF_8.newDecoder()
          .onMalformedInput(CodingErrorAction.REPORT)
          .onUnmappableCharacter(CodingErrorAction.REPORT)
          .decode(ByteBuffer.wrap(bytes));
      return true;
    } catch (CharacterCodingException e) {
      return false;
    }
  }

  public final int b() {
    return bytes.length;
  }

  public final int size() {
    return bytes.length;
  }

  public final boolean isEmpty() {
    return bytes.length == 0;
  }

  public final byte[] toByteArray() {
    return bytes.clone();
  }

  final InputStream newInput() {
    return new ByteArrayInputStream(bytes);
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof lV && Arrays.equals(bytes, ((lV) o).bytes);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    return "ByteString[" + bytes.length + "]";
  }
}
