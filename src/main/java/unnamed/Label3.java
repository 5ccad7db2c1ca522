/*
 * Parses and writes a message of three optional string fields, numbered 1 to 3. Each field is an
 * Object holding either a String or a ByteString and switches form on demand. The public String
 * getters decode bytes, and the private byte getters encode strings, and both store the converted
 * form back into the field. bitField0_ records which fields were read, and only those are sized in
 * i() and written in a(output).
 */
package unnamed;

import java.io.IOException;

@SuppressWarnings("all")
public final class Label3 extends GeneratedMessage implements MessageOrBuilder {
  public static Parser PARSER = new LabelParser3();

  private static final Label3 DEFAULT_INSTANCE = new Label3();

  static {
    // The no-argument constructor skips initFields, so without this the shared default would hold
    // null in all three fields.
    DEFAULT_INSTANCE.initFields();
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Bits 1, 2 and 4 mark fields 1, 2 and 3 as present. If a tag appears twice, its bit stays set
   * and the last value wins.
   */
  private int bitField0_;
  private Object firstValue;
  private Object secondValue;
  private Object thirdValue;

  Label3(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    this(input, extensionRegistry, (byte) 0);
  }

  private Label3() {
    super((byte) 0);
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
  }

  private Label3(CodedInputStream input, ExtensionRegistry extensionRegistry, byte b0) {
    super((byte) 0);
    try {
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
      // Defaults are set before reading, so a field absent from the input reads as an empty string
      // rather than null.
      initFields();
      boolean done = false;
      while (!done) {
        int k;
        try {
          k = input.a();
          switch (k) {
            case 0:
              done = true;
              break;
            // Tags follow (field << 3) | 2, so 10, 18 and 26 are the length-delimited fields 1, 2
            // and 3.
            case 10:
              bitField0_ |= 1;
              firstValue = input.i();
              break;
            case 18:
              bitField0_ |= 2;
              secondValue = input.i();
              break;
            case 26:
              bitField0_ |= 4;
              thirdValue = input.i();
              break;
            default:
              // Any other tag goes to the inherited a(input, k), and a false result stops reading.
              if (!a(input, k)) done = true;
              break;
          }
        } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
          // Both failure paths pass this partly filled message to the exception through a(this)
          // before it leaves.
          throw invalidprotocolbufferexception.a(this);
        } catch (IOException ioexception) {
          throw new InvalidProtocolBufferException(ioexception.getMessage()).a(this);
        }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public final String getFirstValue() {
    Object o = firstValue;
    if (o instanceof String) {
      return (String)o;
    }
    ByteString bytestring = (ByteString)o;
    String as = bytestring.d();
    // The decoded String replaces the stored bytes only when bytestring.e() is true. Otherwise the
    // bytes stay and every call decodes them again.
    if (bytestring.e()) {
      firstValue = as;
    }
    return as;
  }

  private ByteString getFirstValueBytes() {
    Object o = firstValue;
    if (o instanceof String) {
      // Converts once and stores the ByteString, so sizing and writing the same field reuse those
      // bytes. A later getFirstValue call then decodes them again.
      ByteString bytestring = ByteString.a((String) o);
      firstValue = bytestring;
      return bytestring;
    }
    return (ByteString)o;
  }

  public final String getSecondValue() {
    Object o = secondValue;
    if (o instanceof String) {
      return (String)o;
    }
    ByteString bytestring = (ByteString)o;
    // Follows the same decode-and-maybe-cache rule as getFirstValue, for field 2.
    String as = bytestring.d();
    if (bytestring.e()) {
      secondValue = as;
    }
    return as;
  }

  private ByteString getSecondValueBytes() {
    Object o = secondValue;
    if (o instanceof String) {
      ByteString bytestring = ByteString.a((String) o);
      secondValue = bytestring;
      return bytestring;
    }
    return (ByteString)o;
  }

  private ByteString getThirdValueBytes() {
    Object o = thirdValue;
    if (o instanceof String) {
      // The third field has only this byte form here, so it is read solely by i() and a(output).
      ByteString bytestring = ByteString.a((String) o);
      thirdValue = bytestring;
      return bytestring;
    }
    return (ByteString)o;
  }

  private void initFields() {
    firstValue = "";
    secondValue = "";
    thirdValue = "";
  }

  @Override
  public final boolean h() {
    byte byte0 = memoizedIsInitialized;
    // -1 means unchecked. The first call stores 1 without inspecting any field, so the result is
    // true.
    return byte0 == -1 ? (((memoizedIsInitialized = 1)) == 1) : (byte0 == 1);
  }

  @Override
  public final void a(CodedOutputStream output) throws WriteException  {
    // Computes and caches the size before writing. The return value is discarded.
    i();
    // Bits are checked in field order 1, 2, 3, so output is ordered by field number, and a field
    // whose bit is clear writes nothing.
    if (((bitField0_) & (1 << 0)) == (1 << 0)) {
      output.a(1, getFirstValueBytes());
    }
    if (((bitField0_) & (1 << 1)) == (1 << 1)) {
      output.a(2, getSecondValueBytes());
    }
    if (((bitField0_) & (1 << 2)) == (1 << 2)) {
      output.a(3, getThirdValueBytes());
    }
  }

  @Override
  public final int i() {
    int i = memoizedSerializedSize;
    // The sum covers only present fields, so a message with no bits set caches 0.
    if (i != -1) return i;
    i = 0;
    if (((bitField0_) & (1 << 0)) == (1 << 0)) {
      i += CodedOutputStream.b(1, getFirstValueBytes());
    }
    if (((bitField0_) & (1 << 1)) == (1 << 1)) {
      i += CodedOutputStream.b(2, getSecondValueBytes());
    }
    if (((bitField0_) & (1 << 2)) == (1 << 2)) {
      i += CodedOutputStream.b(3, getThirdValueBytes());
    }
    memoizedSerializedSize = i;
    return i;
  }

  protected final Object writeReplace() {
    return super.writeReplace();
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased at run time. The RuntimeException return type only lets callers write
    // throw rethrow(t).
    throw (T) thrown;
  }
}
