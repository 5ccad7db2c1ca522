/*
 * Holds a merchant record with three optional fields, each tracked by one bit of bitField0 so that
 * a field set to its default and an unset field stay apart. Text fields are kept as a String or a
 * ByteString and converted lazily, each getter caching the form it produced. The parsing
 * constructor reads tagged fields. writeTo and getSerializedSize emit only the fields whose bits
 * are set, and the size is memoized on first use.
 */
package unnamed;

import java.io.IOException;

/**
 * A merchant record: name (field 1), code (field 2) and creation time (field 3, -1 when unknown).
 * Its builder is RecordBuilder3.
 */
public final class CardRecord extends GeneratedMessage implements MessageOrBuilder {
  public static Parser<CardRecord> PARSER = new RecordParserFactory();
  /**
   * The shared empty record; the private constructor leaves its fields unset, so the static block
   * gives it its defaults through initFields.
   */
  private static final CardRecord DEFAULT_INSTANCE = new CardRecord();

  static {
    DEFAULT_INSTANCE.initFields();
  }

  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; getSerializedSize stores the size here once and returns it from
   * then on.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Bit 0x1 marks merchantName as set, 0x2 merchantCode and 0x4 createdAt.
   */
  int bitField0;
  /**
   * Holds a String or a ByteString; the getters swap it to whichever form they last produced.
   */
  Object merchantName;
  Object merchantCode;
  long createdAt;

  private CardRecord() {
    super((byte) 0);
  }

  /** Used by the builder, which fills in the fields. */
  CardRecord(AbstractBuilder builder) {
    super((byte) 0);
    initFields();
  }

  CardRecord(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    super((byte) 0);
    initFields();
    try {
      boolean done = false;
      // Reads tag by tag until a tag of 0, or until parseUnknownField declines a field.
      while (!done) {
        int wireTag = input.readTag();
        switch (wireTag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited value; 18 is field
          // 2 the same way, and 24 is field 3 as a varint.
          case 10:
            bitField0 |= 0x1;
            merchantName = input.readBytes();
            break;
          case 18:
            bitField0 |= 0x2;
            merchantCode = input.readBytes();
            break;
          case 24:
            bitField0 |= 0x4;
            createdAt = input.readInt64();
            break;
          default:
            if (!parseUnknownField(input, wireTag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The record filled so far rides on the exception, so a builder's merge can still use the
      // fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rethrown as InvalidProtocolBufferException, so callers handle one
      // exception type and still get the partial record.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static CardRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CardRecord parseFrom(byte[] data) {
    return PARSER.parseFrom(data);
  }

  public final boolean hasMerchantName() {
    return (bitField0 & 0x1) != 0;
  }

  public final String getMerchantName() {
    Object ref = merchantName;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bytes = (ByteString) ref;
    String text = bytes.toStringUtf8();
    // Only well-formed text replaces the bytes, so malformed input is written back as read.
    if (bytes.isValidUtf8()) {
      merchantName = text;
    }
    return text;
  }

  final ByteString getMerchantNameBytes() {
    Object ref = merchantName;
    if (ref instanceof String) {
      // Caches the UTF-8 bytes in place of the String, so repeated writes and size checks don't
      // encode again.
      ByteString bytes = ByteString.copyFromUtf8((String) ref);
      merchantName = bytes;
      return bytes;
    }
    return (ByteString) ref;
  }

  /** The merchant's name; with the value it identifies a wallet entity. */
  public final String getName() {
    return getMerchantName();
  }

  /** The merchant's code. */
  public final String getValue() {
    return getMerchantCode();
  }

  public final boolean hasMerchantCode() {
    return (bitField0 & 0x2) != 0;
  }

  public final String getMerchantCode() {
    Object ref = merchantCode;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bytes = (ByteString) ref;
    String text = bytes.toStringUtf8();
    // Only well-formed text replaces the bytes, so malformed input is written back as read.
    if (bytes.isValidUtf8()) {
      merchantCode = text;
    }
    return text;
  }

  final ByteString getMerchantCodeBytes() {
    Object ref = merchantCode;
    if (ref instanceof String) {
      ByteString bytes = ByteString.copyFromUtf8((String) ref);
      merchantCode = bytes;
      return bytes;
    }
    return (ByteString) ref;
  }

  public final boolean hasCreatedAt() {
    return (bitField0 & 0x4) != 0;
  }

  public final long getCreatedAt() {
    return createdAt;
  }

  private void initFields() {
    merchantName = "";
    merchantCode = "";
    // -1 is the default creation time; hasCreatedAt, not this value, tells whether a time was read
    // or set.
    createdAt = -1L;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // No field is required.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size memo, nested messages included, before any bytes are written.
    getSerializedSize();
    // Fields go out in field-number order; a set field is written even when it holds its default.
    if ((bitField0 & 0x1) != 0) {
      output.writeBytes(1, getMerchantNameBytes());
    }
    if ((bitField0 & 0x2) != 0) {
      output.writeBytes(2, getMerchantCodeBytes());
    }
    if ((bitField0 & 0x4) != 0) {
      output.writeInt64(3, createdAt);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    // Example: a 3-byte name counts 1 tag byte, 1 length byte and 3 data bytes, 5 in all; a set
    // createdAt of -1 counts 1 tag byte and 10 varint bytes.
    size = 0;
    if ((bitField0 & 0x1) != 0) {
      size += CodedOutputStream.computeBytesSize(1, getMerchantNameBytes());
    }
    if ((bitField0 & 0x2) != 0) {
      size += CodedOutputStream.computeBytesSize(2, getMerchantCodeBytes());
    }
    if ((bitField0 & 0x4) != 0) {
      size += CodedOutputStream.computeInt64Size(3, createdAt);
    }
    // Nothing here clears the memo, so the size reflects the fields as they were at the first
    // call.
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static RecordBuilder3 newBuilder() {
    return new RecordBuilder3();
  }

  public static RecordBuilder3 newBuilder(CardRecord prototype) {
    return new RecordBuilder3().mergeFrom(prototype);
  }

  public final RecordBuilder3 toBuilder() {
    return new RecordBuilder3().mergeFrom(this);
  }
}
