/*
 * Holds one item decoded from protocol buffer wire format: a store enum, name, code, label and a
 * repeated list of availability entries. The stream constructor, reached through the static
 * parser, reads tags until the input ends, records in bitField0_ which optional fields were seen,
 * and makes the entry list read-only once parsing stops. Serialization writes only the fields
 * whose presence bit is set, in field-number order, and uses a size that is cached after its first
 * computation.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemMessage extends GeneratedMessage implements MessageOrBuilder {

  /**
   * Shared parser whose parsePartialFrom delegates to the stream constructor; ListingMessage uses
   * it to decode its nested items.
   */
  public static Parser parser = new ItemParserFactory();

  // Singleton Message.
  private static final ItemMessage defaultInstance = new ItemMessage();

  static {
    // Fills the default instance with empty strings, an empty list and the default store; its
    // bitField0_ stays 0, so it serializes to nothing.
    defaultInstance.initFields();
  }

  /**
   * Presence bits for the singular fields: 0x1 source, 0x2 name, 0x4 code, 0x8 label. The entry
   * list has no bit and is written whenever it is non-empty.
   */
  private int bitField0_;
  /**
   * -1 means not yet computed; any other value is a cached result.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  private Store source;
  private List entries;
  /**
   * name, code and label each hold either a String or a ByteString, and the private getters
   * convert between the two forms lazily.
   */
  private Object label;
  private Object code;
  private Object name;

  ItemMessage(
      CodedInputStream codedInputStream,
      ExtensionRegistry extensionRegistry) {
    super((byte) 0);
    try {
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
      initFields();
      // Records whether entries was replaced by a fresh mutable list during this parse. It is
      // separate from bitField0_, so its 0x8 bit is unrelated to the label bit.
      int mutable_bitField0_ = 0;
      try {
        while (true) {
          // A tag is (field << 3) | wire type, so 8 is field 1 as a varint and 18, 26, 34 and 42
          // are fields 2 to 5 as length-delimited values; tag 0 marks the end of input.
          int tag = codedInputStream.readTag();
          switch (tag) {
            case 0:
              return;
            default: {
              // Tags not listed below are skipped, and a false result from the skip ends parsing.
              if (!parseUnknownField(
                  codedInputStream, tag)) {
                return;
              }
              break;
            }
            case 8: {
              // An enum number with no matching constant yields null and is dropped, leaving
              // source at its default with its bit clear.
              Store source = Store.forNumber(codedInputStream.readEnum());
              if (source != null) {
                this.bitField0_ |= 0x00000001;
                this.source = source;
              }
              break;
            }
            case 18: {
              this.bitField0_ |= 0x00000002;
              this.name = codedInputStream.readBytes();
              break;
            }
            case 26: {
              this.bitField0_ |= 0x00000004;
              this.code = codedInputStream.readBytes();
              break;
            }
            case 34: {
              // The first entry replaces the shared empty default list with a new ArrayList; later
              // entries append to it in stream order.
              if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
                this.entries =
                    new ArrayList();
                mutable_bitField0_ |= 0x00000008;
              }
              this.entries.add(
                  codedInputStream.readMessage(
                      Availability.PARSER,
                      extensionRegistry));
              break;
            }
            case 42: {
              this.bitField0_ |= 0x00000008;
              this.label = codedInputStream.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partially filled message to the error so that a caller can still use what
        // was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs on both success and failure, so a list built during parsing is wrapped
        // read-only before the message is handed out.
        if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
          this.entries = Collections.unmodifiableList(this.entries);
        }
      }
    } catch (Throwable e) {
      // Rethrows checked parse errors without declaring them.
      throw sneakyThrow(e);
    }
  }

  private ItemMessage() {
    super((byte) 0);
  }

  /**
   * Encodes a String value to UTF-8 once and stores the bytes back in the field, so repeated size
   * and write calls reuse them.
   */
  private ByteString getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      ByteString b = ByteString
          .copyFromUtf8((String) ref);
      name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getCodeBytes() {
    Object ref = code;
    if (ref instanceof String) {
      ByteString b = ByteString
          .copyFromUtf8((String) ref);
      code = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getLabelBytes() {
    Object ref = label;
    if (ref instanceof String) {
      ByteString b = ByteString
          .copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private void initFields() {
    source = Store.AMAZON;
    name = "";
    code = "";
    entries = Collections.emptyList();
    label = "";
  }
  /**
   * There are no required fields, so the check succeeds and the result is memoized as 1.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream codedOutputStream)
                      throws WriteException {
    // Called for its side effect of filling the size caches, here and in nested entries, before
    // any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      codedOutputStream.writeEnum(1, source.getValue());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      codedOutputStream.writeBytes(2, getNameBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      codedOutputStream.writeBytes(3, getCodeBytes());
    }
    // Entries are written between code and label so the output stays in field-number order 1 to 5.
    for (int i = 0; i < entries.size(); i++) {
      codedOutputStream.writeMessage(4, (MessageLite2) entries.get(i));
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      codedOutputStream.writeBytes(5, getLabelBytes());
    }
  }

  @Override
  public int getSerializedSize() {
    int itemMessageSerializedSize = memoizedSerializedSize;
    if (itemMessageSerializedSize != -1) {
      return itemMessageSerializedSize;
    }

    // Example: with only name set to "ab", the size is 1 tag byte + 1 length byte + 2 data bytes =
    // 4.
    itemMessageSerializedSize = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      itemMessageSerializedSize += CodedOutputStream
        .computeEnumSize(1, source.getValue());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      itemMessageSerializedSize += CodedOutputStream
        .computeBytesSize(2, getNameBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      itemMessageSerializedSize += CodedOutputStream
        .computeBytesSize(3, getCodeBytes());
    }
    for (int i = 0; i < entries.size(); i++) {
      itemMessageSerializedSize += CodedOutputStream
        .computeMessageSize(4, (MessageLite2) entries.get(i));
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      itemMessageSerializedSize += CodedOutputStream
        .computeBytesSize(5, getLabelBytes());
    }
    memoizedSerializedSize = itemMessageSerializedSize;
    return itemMessageSerializedSize;
  }

  @Override
  protected Object writeReplace() {
    return super.writeReplace();
  }

  /**
   * The unchecked cast is erased at runtime, so the original throwable, checked or not, is thrown
   * unchanged; the declared return type lets callers write throw sneakyThrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
