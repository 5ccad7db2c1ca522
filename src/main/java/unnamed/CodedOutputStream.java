/*
 * Gives readable names to lY's writing and size methods; each calls one inherited short-named
 * method, and the computeX results feed the size sums of messages such as CardRecord. Many of
 * those methods share one name, and Java picks the overload by the value's declared type.
 */
package unnamed;

/**
 * Readable names of the output {@link lY}.
 */
public class CodedOutputStream extends lY {
  CodedOutputStream(byte[] buffer) {
    super(buffer);
  }

  /** An output that fills the whole array. */
  public static OutputWriter newInstance(byte[] buffer) {
    return new OutputWriter(buffer);
  }

  public final void writeBool(int field, boolean value) {
    a(field, value);
  }

  public final void writeBytes(int field, lV value) {
    a(field, value);
  }

  public final void writeEnum(int field, int value) {
    // Resolves to c(int, int); writeFixed64 below also calls c, but its long picks a different
    // overload.
    c(field, value);
  }

  public final void writeFixed64(int field, long value) {
    c(field, value);
  }

  public final void writeFloat(int field, float value) {
    a(field, value);
  }

  public final void writeDouble(int field, double value) {
    a(field, value);
  }

  public final void writeInt32(int field, int value) {
    a(field, value);
  }

  public final void writeInt64(int field, long value) {
    // Goes to b(int, long), while writeUInt64 goes to a(int, long), so the two long writes don't
    // share a method.
    b(field, value);
  }

  public final void writeUInt32(int field, int value) {
    b(field, value);
  }

  public final void writeUInt64(int field, long value) {
    a(field, value);
  }

  public final void writeMessage(int field, MessageLite value) {
    a(field, value);
  }

  public static int computeBoolSize(int field, boolean value) {
    return b(field, value);
  }

  public static int computeBytesSize(int field, lV value) {
    return b(field, value);
  }

  public static int computeBytesSizeNoTag(lV value) {
    // Takes no field number, so unlike computeBytesSize it counts no tag.
    return a(value);
  }

  public static int computeEnumSize(int field, int value) {
    return f(field, value);
  }

  public static int computeFixed64Size(int field, long value) {
    return f(field, value);
  }

  public static int computeFloatSize(int field, float value) {
    return b(field, value);
  }

  public static int computeDoubleSize(int field, double value) {
    return b(field, value);
  }

  public static int computeInt32Size(int field, int value) {
    return d(field, value);
  }

  public static int computeInt64Size(int field, long value) {
    // e serves both the int64 and the uint32 size, told apart by the long or int value.
    return e(field, value);
  }

  public static int computeUInt32Size(int field, int value) {
    return e(field, value);
  }

  public static int computeUInt64Size(int field, long value) {
    return d(field, value);
  }

  public static int computeMessageSize(int field, MessageLite value) {
    return b(field, value);
  }
}
