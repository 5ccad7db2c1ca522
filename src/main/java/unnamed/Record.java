/*
 * Protocol buffer message with one nested message at each end and six optional strings between
 * them. The stream constructor sets one presence bit for each field as it reads it. The string
 * getters convert between String and UTF-8 bytes on demand and keep the converted form. writeTo
 * and getSerializedSize walk the same bits in field order, so only set fields are emitted. Unset
 * nested fields hold their type's default instance rather than null, so hasStamp and hasOptions
 * are what tell absence apart from a default value. The size memo is filled once and never
 * cleared.
 */
package unnamed;

import java.io.IOException;

/**
 * A stamped record: a CardRecord stamp (field 1), six strings (fields 2 to 7) and a Ticket of
 * options (field 8). Its builder is RecordBuilder.
 */
public final class Record extends GeneratedMessage implements MessageOrBuilder {
  public static Parser<Record> PARSER = new RecordParser2();
  public static Parser<Record> parser = PARSER;
  private static final Record DEFAULT_INSTANCE = new Record();

  static {
    DEFAULT_INSTANCE.initFields();
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Bits 0x1 through 0x80 mark fields 1 to 8 in order: stamp, label, code, note, tag, owner, extra
   * and options.
   */
  int bitField;
  /**
   * Starts as the default CardRecord, so getStamp returns that instead of null when no stamp was
   * read.
   */
  CardRecord stamp;
  /**
   * Each string field holds a String or a ByteString, and the getter for one form may store it in
   * place of the other.
   */
  Object label;
  Object code;
  Object note;
  Object tag;
  Object owner;
  Object extra;
  /**
   * Starts as Ticket's default instance, so getOptions doesn't return null for an absent field.
   */
  Ticket options;

  private Record() {
    super((byte) 0);
  }

  /** Used by the builder, which fills in the fields. */
  Record(AbstractBuilder builder) {
    super((byte) 0);
    initFields();
  }

  Record(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    super((byte) 0);
    // Fields start at their defaults before reading, so any field missing from the input keeps ""
    // or a default instance.
    initFields();
    try {
      boolean done = false;
      while (!done) {
        int wireTag = input.readTag();
        // Tags are the field number times eight plus wire type 2: 10 is field 1, 42 is field 5 and
        // 66 is field 8, while 0 marks the end of input.
        switch (wireTag) {
          case 0:
            done = true;
            break;
          case 10:
            bitField |= 0x1;
            // Nested messages are read with their own parser and the same extension registry. A
            // second occurrence of the tag replaces the first instead of merging with it.
            stamp = (CardRecord) input.readMessage(CardRecord.PARSER, extensionRegistry);
            break;
          case 18:
            bitField |= 0x2;
            label = input.readBytes();
            break;
          case 26:
            bitField |= 0x4;
            code = input.readBytes();
            break;
          case 34:
            bitField |= 0x8;
            note = input.readBytes();
            break;
          case 42:
            bitField |= 0x10;
            tag = input.readBytes();
            break;
          case 50:
            bitField |= 0x20;
            owner = input.readBytes();
            break;
          case 58:
            bitField |= 0x40;
            extra = input.readBytes();
            break;
          case 66:
            bitField |= 0x80;
            options = (Ticket) input.readMessage(Ticket.PARSER, extensionRegistry);
            break;
          default:
            // A false return from parseUnknownField ends the loop the same way tag 0 does.
            if (!parseUnknownField(input, wireTag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the fields read so far to the error, and plain IO errors are wrapped as the
      // protocol exception first.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Record getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Record parseFrom(byte[] data) {
    return PARSER.parseFrom(data);
  }

  public final boolean hasStamp() {
    return (bitField & 0x1) != 0;
  }

  /**
   * Returns the default CardRecord when hasStamp is false.
   */
  public final CardRecord getStamp() {
    return stamp;
  }

  public final boolean hasLabel() {
    return (bitField & 0x2) != 0;
  }

  public final String getLabel() {
    Object ref = label;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bytes = (ByteString) ref;
    String text = bytes.toStringUtf8();
    // Only well-formed text replaces the bytes, so malformed input is written back as read.
    if (bytes.isValidUtf8()) {
      label = text;
    }
    return text;
  }

  /**
   * Encodes a String label once and keeps the bytes, so sizing and writing reuse one ByteString.
   */
  final ByteString getLabelBytes() {
    Object ref = label;
    if (ref instanceof String) {
      ByteString bytes = ByteString.copyFromUtf8((String) ref);
      label = bytes;
      return bytes;
    }
    return (ByteString) ref;
  }

  public final boolean hasCode() {
    return (bitField & 0x4) != 0;
  }

  /**
   * Same conversion as getLabel: the decoded String is cached only when the bytes are valid UTF-8.
   */
  public final String getCode() {
    Object ref = code;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bytes = (ByteString) ref;
    String text = bytes.toStringUtf8();
    // Only well-formed text replaces the bytes, so malformed input is written back as read.
    if (bytes.isValidUtf8()) {
      code = text;
    }
    return text;
  }

  /**
   * Stores the encoded bytes in place of the String, which getCode will decode again later.
   */
  final ByteString getCodeBytes() {
    Object ref = code;
    if (ref instanceof String) {
      ByteString bytes = ByteString.copyFromUtf8((String) ref);
      code = bytes;
      return bytes;
    }
    return (ByteString) ref;
  }

  public final boolean hasNote() {
    return (bitField & 0x8) != 0;
  }

  /**
   * Note bytes that aren't valid UTF-8 are decoded again on every call, while valid text is cached
   * after the first call.
   */
  public final String getNote() {
    Object ref = note;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bytes = (ByteString) ref;
    String text = bytes.toStringUtf8();
    // Only well-formed text replaces the bytes, so malformed input is written back as read.
    if (bytes.isValidUtf8()) {
      note = text;
    }
    return text;
  }

  final ByteString getNoteBytes() {
    Object ref = note;
    if (ref instanceof String) {
      ByteString bytes = ByteString.copyFromUtf8((String) ref);
      note = bytes;
      return bytes;
    }
    return (ByteString) ref;
  }

  public final boolean hasTag() {
    return (bitField & 0x10) != 0;
  }

  public final String getTag() {
    Object ref = tag;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bytes = (ByteString) ref;
    String text = bytes.toStringUtf8();
    // Only well-formed text replaces the bytes, so malformed input is written back as read.
    if (bytes.isValidUtf8()) {
      tag = text;
    }
    return text;
  }

  final ByteString getTagBytes() {
    Object ref = tag;
    if (ref instanceof String) {
      ByteString bytes = ByteString.copyFromUtf8((String) ref);
      tag = bytes;
      return bytes;
    }
    return (ByteString) ref;
  }

  public final boolean hasOwner() {
    return (bitField & 0x20) != 0;
  }

  /**
   * Malformed owner bytes are decoded on every call, since only valid text is cached.
   */
  public final String getOwner() {
    Object ref = owner;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bytes = (ByteString) ref;
    String text = bytes.toStringUtf8();
    // Only well-formed text replaces the bytes, so malformed input is written back as read.
    if (bytes.isValidUtf8()) {
      owner = text;
    }
    return text;
  }

  final ByteString getOwnerBytes() {
    Object ref = owner;
    if (ref instanceof String) {
      ByteString bytes = ByteString.copyFromUtf8((String) ref);
      owner = bytes;
      return bytes;
    }
    return (ByteString) ref;
  }

  public final boolean hasExtra() {
    return (bitField & 0x40) != 0;
  }

  public final String getExtra() {
    Object ref = extra;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bytes = (ByteString) ref;
    String text = bytes.toStringUtf8();
    // Only well-formed text replaces the bytes, so malformed input is written back as read.
    if (bytes.isValidUtf8()) {
      extra = text;
    }
    return text;
  }

  /**
   * Called by both getSerializedSize and writeTo, so after the first call the String form is gone
   * until getExtra decodes it back.
   */
  final ByteString getExtraBytes() {
    Object ref = extra;
    if (ref instanceof String) {
      ByteString bytes = ByteString.copyFromUtf8((String) ref);
      extra = bytes;
      return bytes;
    }
    return (ByteString) ref;
  }

  public final boolean hasOptions() {
    return (bitField & 0x80) != 0;
  }

  /**
   * Returns Ticket's default instance when hasOptions is false.
   */
  public final Ticket getOptions() {
    return options;
  }

  private void initFields() {
    stamp = CardRecord.getDefaultInstance();
    label = "";
    code = "";
    note = "";
    tag = "";
    owner = "";
    extra = "";
    options = Ticket.getDefaultInstance();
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
    if ((bitField & 0x1) != 0) {
      // Nested messages are written with a length prefix taken from their own memoized size.
      output.writeMessage(1, stamp);
    }
    if ((bitField & 0x2) != 0) {
      output.writeBytes(2, getLabelBytes());
    }
    if ((bitField & 0x4) != 0) {
      output.writeBytes(3, getCodeBytes());
    }
    if ((bitField & 0x8) != 0) {
      output.writeBytes(4, getNoteBytes());
    }
    if ((bitField & 0x10) != 0) {
      output.writeBytes(5, getTagBytes());
    }
    if ((bitField & 0x20) != 0) {
      output.writeBytes(6, getOwnerBytes());
    }
    if ((bitField & 0x40) != 0) {
      output.writeBytes(7, getExtraBytes());
    }
    if ((bitField & 0x80) != 0) {
      output.writeMessage(8, options);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    // Sizes add up per set field. For example, code "XY" alone costs 1 tag byte, 1 length byte and
    // 2 data bytes, 4 in all.
    size = 0;
    if ((bitField & 0x1) != 0) {
      // computeMessageSize asks stamp for its own size, which fills the nested memo that writeTo
      // then relies on.
      size += CodedOutputStream.computeMessageSize(1, stamp);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeBytesSize(2, getLabelBytes());
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeBytesSize(3, getCodeBytes());
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeBytesSize(4, getNoteBytes());
    }
    if ((bitField & 0x10) != 0) {
      size += CodedOutputStream.computeBytesSize(5, getTagBytes());
    }
    if ((bitField & 0x20) != 0) {
      size += CodedOutputStream.computeBytesSize(6, getOwnerBytes());
    }
    if ((bitField & 0x40) != 0) {
      size += CodedOutputStream.computeBytesSize(7, getExtraBytes());
    }
    if ((bitField & 0x80) != 0) {
      size += CodedOutputStream.computeMessageSize(8, options);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  /**
   * Builders come from RecordBuilder.create. The prototype form and toBuilder merge an existing
   * message into that new builder.
   */
  public static RecordBuilder newBuilder() {
    return RecordBuilder.create();
  }

  public static RecordBuilder newBuilder(Record prototype) {
    return RecordBuilder.create().mergeFrom(prototype);
  }

  public final RecordBuilder toBuilder() {
    return RecordBuilder.create().mergeFrom(this);
  }
}
