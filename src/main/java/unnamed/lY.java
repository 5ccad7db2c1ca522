/*
 * Serializes protobuf fields into a fixed byte array that the caller sizes beforehand with the
 * static size methods, so each writer and its size method must agree byte for byte. Every write
 * begins with writeTag and then puts out a varint, fixed little-endian bytes or a length-prefixed
 * block. All of it goes through writeRawByte, which advances the shared pos cursor and fails once
 * pos reaches the end. Nested messages write their own fields back into this same instance,
 * continuing from pos.
 */
package unnamed;

/**
 * Writes the protobuf wire format into a byte array of the message's size, and computes the sizes
 * that writing takes.
 */
public class lY {
  /**
   * Sized by the caller to the message's exact length; it is final and is never grown.
   */
  private final byte[] buffer;
  /**
   * Next index to write; it only ever increases, and buffer.length - pos is what spaceLeft
   * reports.
   */
  private int pos;

  lY(byte[] buffer) {
    this.buffer = buffer;
  }

  /** Writes a double field. */
  public final void a(int field, double value) {
    writeTag(field, 1);
    // Raw bits keep every bit pattern, NaNs included, and are written low byte first under wire
    // type 1.
    writeRawLittleEndian64(Double.doubleToRawLongBits(value));
  }

  /** Writes a float field. */
  public final void a(int field, float value) {
    writeTag(field, 5);
    int bits = Float.floatToRawIntBits(value);
    // Four bytes, low byte first; writeRawByte keeps only the low 8 bits of each shifted value, so
    // 1.0f (0x3F800000) goes out as 00 00 80 3F.
    for (int shift = 0; shift < 32; shift += 8) {
      writeRawByte(bits >>> shift);
    }
  }

  /** Writes an int32 field; negative values take ten bytes, as in an int64. */
  public final void a(int field, int value) {
    writeTag(field, 0);
    // The int widens to long with sign extension, so -1 becomes 64 one-bits and takes ten 7-bit
    // groups, the same ten that a(int) counts.
    writeRawVarint64(value);
  }

  /** Writes a uint64 field. */
  public final void a(int field, long value) {
    writeTag(field, 0);
    writeRawVarint64(value);
  }

  /** Writes an int64 field. */
  public final void b(int field, long value) {
    writeTag(field, 0);
    writeRawVarint64(value);
  }

  /** Writes a uint32 field. */
  public final void b(int field, int value) {
    writeTag(field, 0);
    // Masking to the unsigned 32-bit value caps this at five bytes: -1 becomes 0xFFFFFFFF, which
    // is 32 bits or five groups.
    writeRawVarint64(value & 0xffffffffL);
  }

  /** Writes an enum field. */
  public final void c(int field, int value) {
    // Enums share the int32 encoding, so a negative enum value also takes ten bytes.
    a(field, value);
  }

  /** Writes a fixed64 field. */
  public final void c(int field, long value) {
    writeTag(field, 1);
    writeRawLittleEndian64(value);
  }

  /** Writes a bool field. */
  public final void a(int field, boolean value) {
    writeTag(field, 0);
    // A bool's varint is always one byte, 0 or 1, which matches the +1 in its size method.
    writeRawByte(value ? 1 : 0);
  }

  /** Writes a bytes or string field. */
  public final void a(int field, lV value) {
    writeTag(field, 2);
    writeRawVarint64(value.bytes.length);
    // This copies in one step rather than byte by byte, so a buffer that is too short fails with
    // arraycopy's IndexOutOfBoundsException, not the lZ-wrapped one.
    System.arraycopy(value.bytes, 0, buffer, pos, value.bytes.length);
    pos += value.bytes.length;
  }

  /** Writes a nested message field, its length first. */
  public final void a(int field, MessageLite value) {
    writeTag(field, 2);
    mj message = (mj) value;
    // The length prefix comes from the message's own i(), which must equal what its a(lY) then
    // writes, or every enclosing size drifts.
    writeRawVarint64(message.i());
    try {
      message.a(this);
    } catch (java.io.IOException e) {
      // The checked IOException can't pass through this method's signature, so it surfaces
      // unchecked.
      throw new IllegalStateException(e);
    }
  }

  public static int b(int field, double value) {
    return tagSize(field) + 8;
  }

  public static int b(int field, float value) {
    return tagSize(field) + 4;
  }

  public static int b(int field, boolean value) {
    return tagSize(field) + 1;
  }

  public static int b(int field, lV value) {
    return tagSize(field) + a(value);
  }

  public static int b(int field, MessageLite value) {
    int size = ((mj) value).i();
    // Tag, then the varint of the length, then the body: a 200-byte message at field 1 takes 1 + 2
    // + 200 = 203.
    return tagSize(field) + varintSize(size) + size;
  }

  /** The size of an int32 field. */
  public static int d(int field, int value) {
    return tagSize(field) + a(value);
  }

  /** The size of a uint64 field. */
  public static int d(int field, long value) {
    return tagSize(field) + varintSize(value);
  }

  /** The size of an int64 field. */
  public static int e(int field, long value) {
    return tagSize(field) + varintSize(value);
  }

  /** The size of a uint32 field. */
  public static int e(int field, int value) {
    // Masked the same way as the uint32 writer, so the count matches its five-byte maximum.
    return tagSize(field) + varintSize(value & 0xffffffffL);
  }

  /** The size of an enum field. */
  public static int f(int field, int value) {
    return d(field, value);
  }

  /** The size of a fixed64 field. */
  public static int f(int field, long value) {
    // Fixed width: always 8 bytes after the tag, whatever the value.
    return tagSize(field) + 8;
  }

  /** The size of a bytes value without its tag. */
  public static int a(lV value) {
    return varintSize(value.bytes.length) + value.bytes.length;
  }

  /** The size of an int32 or enum value without its tag. */
  public static int a(int value) {
    // Sign-extends like the int32 writer, so any negative value counts ten bytes.
    return varintSize(value);
  }

  private static int tagSize(int field) {
    // The wire type fills only the three low bits that the shift leaves zero, so it never adds a
    // byte: field 15 gives 120 (one byte), field 16 gives 128 (two bytes).
    return varintSize(field << 3);
  }

  private static int varintSize(long value) {
    // Counts 7-bit groups: 300 shifts once to 2 and gives 2; anything below 128, including 0,
    // stays at 1.
    int size = 1;
    while ((value & ~0x7fL) != 0) {
      value >>>= 7;
      size++;
    }
    return size;
  }

  private void writeTag(int field, int wireType) {
    // Field 1 with wire type 2 gives (1 << 3) | 2 = 10, a single byte.
    writeRawVarint64((field << 3) | wireType);
  }

  private void writeRawByte(int value) {
    if (pos == buffer.length) {
      throw new IllegalStateException(new lZ("CodedOutputStream was writing to a flat byte array"
          + " and ran out of space."));
    }
    // The cast keeps the low 8 bits, which lets callers pass shifted ints and longs unmasked.
    buffer[pos++] = (byte) value;
  }

  private void writeRawVarint64(long value) {
    // Emits the low 7 bits with continuation bit 0x80 while higher bits remain, so 300 becomes
    // 0xAC then 0x02; the unsigned shift makes negatives stop after ten bytes.
    while ((value & ~0x7fL) != 0) {
      writeRawByte((int) ((value & 0x7f) | 0x80));
      value >>>= 7;
    }
    writeRawByte((int) value);
  }

  private void writeRawLittleEndian64(long value) {
    for (int shift = 0; shift < 64; shift += 8) {
      writeRawByte((int) (value >>> shift));
    }
  }

  /** Bytes of the array not yet written. */
  final int spaceLeft() {
    // mb.toByteArray expects this to be zero after a write, as proof that the size and the bytes
    // agreed.
    return buffer.length - pos;
  }
}
