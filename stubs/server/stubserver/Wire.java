/*
 * The stand-in server's view of a message by field number, for the replies the app only ever
 * parses (their classes have no builder) and for request fields that have no getter: reads any
 * message into its fields and writes fields in the protobuf wire format.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Wire {
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();

  /** Adds a varint field (int32, int64, uint, bool, enum). */
  public Wire varint(int field, long value) {
    tag(field, 0);
    rawVarint(value);
    return this;
  }

  public Wire bool(int field, boolean value) {
    return varint(field, value ? 1 : 0);
  }

  /** Adds a length-delimited field: a string. */
  public Wire string(int field, String value) {
    return bytes(field, value.getBytes(StandardCharsets.UTF_8));
  }

  /** Adds a length-delimited field: bytes or a nested message. */
  public Wire bytes(int field, byte[] value) {
    tag(field, 2);
    rawVarint(value.length);
    out.write(value, 0, value.length);
    return this;
  }

  public Wire message(int field, Wire value) {
    return bytes(field, value.toByteArray());
  }

  public Wire fixed64(int field, long value) {
    tag(field, 1);
    for (int shift = 0; shift < 64; shift += 8) {
      out.write((int) (value >>> shift));
    }
    return this;
  }

  public Wire fixed32(int field, int value) {
    tag(field, 5);
    for (int shift = 0; shift < 32; shift += 8) {
      out.write(value >>> shift);
    }
    return this;
  }

  public Wire doubleValue(int field, double value) {
    return fixed64(field, Double.doubleToRawLongBits(value));
  }

  public Wire floatValue(int field, float value) {
    return fixed32(field, Float.floatToRawIntBits(value));
  }

  public byte[] toByteArray() {
    return out.toByteArray();
  }

  private void tag(int field, int wireType) {
    rawVarint((field << 3) | wireType);
  }

  private void rawVarint(long value) {
    while ((value & ~0x7fL) != 0) {
      out.write((int) ((value & 0x7f) | 0x80));
      value >>>= 7;
    }
    out.write((int) value);
  }

  /** One field read from a message: its number, and its value as a long or as bytes. */
  public static final class Field {
    public final int number;
    public final long value;
    public final byte[] bytes;

    Field(int number, long value, byte[] bytes) {
      this.number = number;
      this.value = value;
      this.bytes = bytes;
    }

    public String string() {
      return new String(bytes, StandardCharsets.UTF_8);
    }
  }

  /** Reads the fields of a message (groups are skipped). */
  public static List<Field> read(byte[] data) {
    List<Field> fields = new ArrayList<Field>();
    int[] pos = {0};
    while (pos[0] < data.length) {
      long tag = readVarint(data, pos);
      int number = (int) (tag >>> 3);
      switch ((int) tag & 7) {
        case 0:
          fields.add(new Field(number, readVarint(data, pos), null));
          break;
        case 1:
          fields.add(new Field(number, readFixed(data, pos, 8), null));
          break;
        case 2:
          int length = (int) readVarint(data, pos);
          byte[] bytes = new byte[length];
          System.arraycopy(data, pos[0], bytes, 0, length);
          pos[0] += length;
          fields.add(new Field(number, 0, bytes));
          break;
        case 5:
          // Unlike protobuf's readFixed32, which returns a signed int, readFixed zero-extends the
          // four bytes into the long, so the bytes FF FF FF FF give 4294967295 rather than -1;
          // cast value to int before Float.intBitsToFloat.
          fields.add(new Field(number, readFixed(data, pos, 4), null));
          break;
        default:
          throw new IllegalArgumentException("Unreadable wire type in field " + number);
      }
    }
    return fields;
  }

  /** The first field of that number, or null. */
  public static Field first(List<Field> fields, int number) {
    // Where a singular field appears twice, protobuf parsers keep the last value, but this loop
    // returns the earliest one in wire order.
    for (Field field : fields) {
      if (field.number == number) {
        return field;
      }
    }
    return null;
  }

  private static long readVarint(byte[] data, int[] pos) {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      byte b = data[pos[0]++];
      result |= (long) (b & 0x7f) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
    }
    throw new IllegalArgumentException("Malformed varint");
  }

  private static long readFixed(byte[] data, int[] pos, int size) {
    long result = 0;
    for (int i = 0; i < size; i++) {
      result |= (long) (data[pos[0]++] & 0xff) << (8 * i);
    }
    return result;
  }
}
