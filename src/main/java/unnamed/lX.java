/*
 * Reads fields in order from one byte array between pos and limit. a() returns each tag and the
 * typed readers consume that field's value; a nested message is read by narrowing limit to its
 * length, running its parser and restoring the outer limit, so the nested parser sees 0 where its
 * bytes end. lastTag feeds the group and nested checks, and recursionDepth caps nesting.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads the protobuf wire format from a byte array. Nested messages are read inside a limit, so
 * that a message never reads past its own length.
 */
public class lX {
  private static final int RECURSION_LIMIT = 64;

  private final byte[] buffer;
  private int pos;
  private int limit;
  private int lastTag;
  private int recursionDepth;

  lX(byte[] buffer, int offset, int length) {
    this.buffer = buffer;
    this.pos = offset;
    this.limit = offset + length;
  }

  /** Reads a field's tag, or 0 at the end of the input or of the current limit. */
  public final int a() throws IOException {
    if (pos == limit) {
      lastTag = 0;
      return 0;
    }
    lastTag = l();
    // The top 29 bits are the field number; number 0 is never valid, so a tag byte of 2 (field 0,
    // wire type 2) is rejected.
    if ((lastTag >>> 3) == 0) {
      throw me.malformed("contained an invalid tag (zero)");
    }
    return lastTag;
  }

  /** Reads a double (wire type 1). */
  public final double b() throws IOException {
    return Double.longBitsToDouble(g());
  }

  /** Reads a float (wire type 5). */
  public final float c() throws IOException {
    return Float.intBitsToFloat(readRawLittleEndian32());
  }

  /** Reads a uint64. */
  public final long d() throws IOException {
    return readRawVarint64();
  }

  /** Reads an int64. */
  public final long e() throws IOException {
    return readRawVarint64();
  }

  /** Reads an int32. */
  public final int f() throws IOException {
    return l();
  }

  /** Reads a fixed64. */
  public final long g() throws IOException {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 8) {
      result |= (long) (readRawByte() & 0xff) << shift;
    }
    return result;
  }

  /** Reads a bool. */
  public final boolean h() throws IOException {
    return readRawVarint64() != 0;
  }

  /** Reads a length-delimited bytes or string field. */
  public final ByteData i() throws IOException {
    int size = l();
    // A length that decoded above 2^31 - 1 wraps to a negative int through l() and is caught here.
    if (size < 0) {
      throw me.malformed("contained a negative size");
    }
    if (size > limit - pos) {
      throw me.truncated();
    }
    ByteData result = size == 0 ? lV.a : lV.a(buffer, pos, size);
    pos += size;
    return result;
  }

  /** Reads a uint32. */
  public final int j() throws IOException {
    return l();
  }

  /** Reads an enum's number. */
  public final int k() throws IOException {
    return l();
  }

  /** Reads a varint of at most 32 bits, as lengths and int32 values are written. */
  public final int l() throws IOException {
    // The cast keeps the low 32 bits, so a negative int32 written as ten bytes comes back
    // negative, for example -1 as -1.
    return (int) readRawVarint64();
  }

  /** The bytes left before the current limit. */
  public final int m() {
    return limit - pos;
  }

  /** Limits reading to the next byteLimit bytes; returns the limit to restore. */
  public final int c(int byteLimit) throws IOException {
    if (byteLimit < 0) {
      throw me.malformed("contained a negative size");
    }
    // For example, pos 10 under an outer limit of 100 with byteLimit 20 gives a limit of 30; a
    // byteLimit of 95 ends past 100 and is reported as truncated.
    int newLimit = pos + byteLimit;
    if (newLimit > limit) {
      throw me.truncated();
    }
    int oldLimit = limit;
    limit = newLimit;
    return oldLimit;
  }

  /** Restores the limit that {@link #c(int)} returned. */
  public final void d(int oldLimit) {
    limit = oldLimit;
  }

  /** Reads a length-delimited nested message with its parser. */
  public final Object a(mm parser, ma extensionRegistry) throws IOException {
    int length = l();
    if (recursionDepth >= RECURSION_LIMIT) {
      throw me.malformed("had too many levels of nesting");
    }
    int oldLimit = c(length);
    recursionDepth++;
    Object result = parser.a(this, extensionRegistry);
    // The nested parser must end at its limit, where a() sets lastTag to 0; a nonzero lastTag
    // means it stopped on an end-group tag instead.
    if (lastTag != 0) {
      throw me.malformed("ended with an end-group tag where none was open");
    }
    recursionDepth--;
    d(oldLimit);
    return result;
  }

  /** Reads a nested message with a typed parser. */
  public final <T> T a(Parser<T> parser, ma extensionRegistry) throws IOException {
    return (T) a((mm) parser, extensionRegistry);
  }

  /** Skips the field whose tag was just read; false at an end-group tag. */
  final boolean skipField(int tag) throws IOException {
    // The low three bits give the wire type: 0 varint, 1 eight bytes, 2 length-prefixed, 3 start
    // group, 4 end group and 5 four bytes; 6 and 7 are errors.
    switch (tag & 7) {
      case 0:
        readRawVarint64();
        return true;
      case 1:
        skipRawBytes(8);
        return true;
      case 2:
        skipRawBytes(l());
        return true;
      case 3:
        // The matching end tag keeps the field number and swaps in wire type 4, so start tag 27
        // (field 3, type 3) needs end tag 28.
        int endTag = (tag & ~7) | 4;
        int inner;
        do {
          inner = a();
        } while (inner != 0 && skipField(inner));
        if (lastTag != endTag) {
          throw me.malformed("ended with an end-group tag that did not match its start");
        }
        lastTag = 0;
        return true;
      case 4:
        return false;
      case 5:
        skipRawBytes(4);
        return true;
      default:
        throw me.malformed("contained a field with an invalid wire type");
    }
  }

  private void skipRawBytes(int size) throws IOException {
    if (size < 0) {
      throw me.malformed("contained a negative size");
    }
    if (size > limit - pos) {
      throw me.truncated();
    }
    pos += size;
  }

  private byte readRawByte() throws IOException {
    if (pos == limit) {
      throw me.truncated();
    }
    return buffer[pos++];
  }

  private int readRawLittleEndian32() throws IOException {
    int result = 0;
    for (int shift = 0; shift < 32; shift += 8) {
      result |= (readRawByte() & 0xff) << shift;
    }
    return result;
  }

  private long readRawVarint64() throws IOException {
    long result = 0;
    // Seven bits per byte, low group first, while the high bit says more follow: AC 02 gives 0x2C
    // plus 2 shifted by 7, that is 300. Ten bytes cover 64 bits, and a set high bit on the tenth
    // byte is malformed.
    for (int shift = 0; shift < 64; shift += 7) {
      byte b = readRawByte();
      result |= (long) (b & 0x7f) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
    }
    throw me.malformed("contained a malformed varint");
  }
}
