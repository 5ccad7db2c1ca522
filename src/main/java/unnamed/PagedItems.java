/*
 * Protobuf message holding repeated saved offers in field 1 and an int64 version in field 2.
 * Instances come from the parsing constructor, the builder constructor or the shared default.
 * isInitialized and getSerializedSize cache their first answers, so fields must not change after
 * either is called. writeTo and getSerializedSize walk the fields in the same order, and toBuilder
 * and newBuilderFrom copy a message into a SessionBuilder.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of saved offers (field 1) with the version of the collection they come from (field 2,
 * -1 when unset). Its builder is SessionBuilder.
 */
public final class PagedItems extends GeneratedMessage implements MessageOrBuilder {
  public static Parser<PagedItems> PARSER = new PagedItemsParser();
  private static final PagedItems DEFAULT_INSTANCE = new PagedItems();

  static {
    // The private constructor skips initFields, so this block gives the default its empty list and
    // -1; without it, items would be null.
    DEFAULT_INSTANCE.initFields();
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  int bitField;
  /**
   * Raw list of MessageProto; read-only after parsing.
   */
  List items;
  long version;

  private PagedItems() {
    super((byte) 0);
  }

  /** Used by the builder, which fills in the fields. */
  PagedItems(AbstractBuilder builder) {
    // Starts at defaults; the builder argument is not read here.
    super((byte) 0);
    initFields();
  }

  PagedItems(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    super((byte) 0);
    initFields();
    // Bit 0x1 records that items was replaced by a fresh ArrayList, because the empty list from
    // initFields does not accept adds.
    int mutableBits = 0;
    try {
      boolean done = false;
      while (!done) {
        int wireTag = input.readTag();
        switch (wireTag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1, wire type 2: one length-delimited MessageProto per occurrence, kept
          // in input order.
          case 10:
            if ((mutableBits & 0x1) == 0) {
              items = new ArrayList<MessageProto>();
              mutableBits |= 0x1;
            }
            items.add(input.readMessage(MessageProto.PARSER, extensionRegistry));
            break;
          // Tag 16 is field 2, wire type 0. Reading it sets bit 0x1, so hasVersion turns true even
          // for -1.
          case 16:
            bitField |= 0x1;
            version = input.readInt64();
            break;
          default:
            // Unknown tags are handed to parseUnknownField; a false result ends the loop.
            if (!parseUnknownField(input, wireTag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Errors carry this partly parsed message.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs even on failure. Only a replaced list needs wrapping, since the empty default is
      // already read-only.
      if ((mutableBits & 0x1) != 0) {
        items = Collections.unmodifiableList(items);
      }
    }
  }

  public static PagedItems getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PagedItems parseFrom(byte[] data) {
    return PARSER.parseFrom(data);
  }

  public final List<MessageProto> getItemsList() {
    return items;
  }

  public final int getItemsCount() {
    return items.size();
  }

  public final MessageProto getItem(int index) {
    return (MessageProto) items.get(index);
  }

  public final boolean hasVersion() {
    return (bitField & 0x1) != 0;
  }

  public final long getVersion() {
    return version;
  }

  private void initFields() {
    items = Collections.emptyList();
    // getVersion returns -1 while no version was read, and hasVersion stays false.
    version = -1L;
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
    // Fields go out in field-number order: every item, then the version, only when its bit is set.
    for (int i = 0; i < items.size(); i++) {
      output.writeMessage(1, (MessageLite) items.get(i));
    }
    if ((bitField & 0x1) != 0) {
      output.writeInt64(2, version);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size not yet computed. Example: no items and version 5 give 2 bytes, one for the
    // tag and one for the value; a set version of -1 takes 11, since a negative int64 varint uses
    // ten bytes.
    if (size != -1) {
      return size;
    }
    size = 0;
    for (int i = 0; i < items.size(); i++) {
      size += CodedOutputStream.computeMessageSize(1, (MessageLite) items.get(i));
    }
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeInt64Size(2, version);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static SessionBuilder newBuilder() {
    return SessionBuilder.create();
  }

  public static SessionBuilder newBuilderFrom(PagedItems prototype) {
    return SessionBuilder.create().mergeFrom(prototype);
  }

  /**
   * Starts a SessionBuilder and merges this message into it.
   */
  public final SessionBuilder toBuilder() {
    return SessionBuilder.create().mergeFrom(this);
  }
}
