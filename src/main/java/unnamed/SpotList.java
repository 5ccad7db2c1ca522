/*
 * A protocol buffer message with an optional status enum in field 1 and a repeated message list in
 * field 2. The parsing constructor reads tags until the end, and writeTo and getSerializedSize
 * walk the same fields in the same order. Bit 0x1 of bitField0 records whether a status was read.
 * After parsing, the item list can't be modified. An absent status reads as SUCCESS with
 * hasErrorCode false.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reply to /api/spots/getitems (ProtoBundle field 12): a status (field 1) and the spot's items
 * (field 2). No recovered code reads or writes it, so the field numbers are this file's own.
 */
public final class SpotList extends GeneratedMessage implements MessageOrBuilder {
  public static Parser<SpotList> PARSER = new SpotListParser();
  private static final SpotList DEFAULT_INSTANCE = new SpotList();

  static {
    DEFAULT_INSTANCE.initFields();
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Bit 0x1 is set only when a known status number was read. writeTo and getSerializedSize emit
   * field 1 only while it is set.
   */
  int bitField0;
  ErrorCode3 errorCode;
  List<EventRecord> items;

  private SpotList() {
    super((byte) 0);
  }

  SpotList(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    super((byte) 0);
    initFields();
    // Records which lists this parse created, so the finally block wraps only those and leaves the
    // shared empty default untouched.
    int mutableBits = 0;
    try {
      boolean done = false;
      while (!done) {
        int wireTag = input.readTag();
        switch (wireTag) {
          case 0:
            done = true;
            break;
          // Tag 8 is field 1 with the varint wire type (1 << 3 | 0).
          case 8: {
            // A number the enum doesn't know is dropped, so the default stays.
            ErrorCode3 value = ErrorCode3.forNumber(input.readEnum());
            if (value != null) {
              bitField0 |= 0x1;
              errorCode = value;
            }
            break;
          }
          // Tag 18 is field 2, length-delimited (2 << 3 | 2). The first one replaces the immutable
          // empty default with a new list, and later ones append to it.
          case 18:
            if ((mutableBits & 0x1) == 0) {
              items = new ArrayList<EventRecord>();
              mutableBits |= 0x1;
            }
            items.add((EventRecord) input.readMessage(EventRecord.PARSER, extensionRegistry));
            break;
          default:
            if (!parseUnknownField(input, wireTag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs even when parsing fails, so a partial message carried by the exception also ends up
      // with an unmodifiable list.
      if ((mutableBits & 0x1) != 0) {
        items = Collections.unmodifiableList(items);
      }
    }
  }

  public static SpotList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SpotList parseFrom(byte[] data) {
    return PARSER.parseFrom(data);
  }

  /**
   * False means errorCode holds the default SUCCESS rather than a value read from the wire.
   */
  public final boolean hasErrorCode() {
    return (bitField0 & 0x1) != 0;
  }

  public final ErrorCode3 getErrorCode() {
    return errorCode;
  }

  public final List<EventRecord> getItemList() {
    return items;
  }

  public final int getItemCount() {
    // Returns zero when field 2 never appeared, because the list is then the empty default.
    return items.size();
  }

  public final EventRecord getItem(int index) {
    return items.get(index);
  }

  private void initFields() {
    errorCode = ErrorCode3.SUCCESS;
    items = Collections.emptyList();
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
    if ((bitField0 & 0x1) != 0) {
      output.writeEnum(1, errorCode.getNumber());
    }
    // Each item is written as its own field 2 entry in list order, matching the way the parser
    // appends them.
    for (int i = 0; i < items.size(); i++) {
      output.writeMessage(2, items.get(i));
    }
  }

  @Override
  public final int getSerializedSize() {
    // A parsed message never changes, so the size computed once stays correct for later calls.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((bitField0 & 0x1) != 0) {
      size += CodedOutputStream.computeEnumSize(1, errorCode.getNumber());
    }
    for (int i = 0; i < items.size(); i++) {
      // Each item costs a tag byte, its length and its body. Two items of 3 and 5 bytes add 1+1+3
      // and 1+1+5, which is 12 bytes.
      size += CodedOutputStream.computeMessageSize(2, items.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }
}
