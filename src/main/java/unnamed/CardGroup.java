/*
 * Parses repeated text lines (field 1) into a string list and one nested GeoLocation (field 2),
 * tracking presence in bitField0 only for the nested one. The entries list is non-null and
 * read-only after parsing, and detail starts as GeoLocation's default instance rather than null.
 * Builders come from newBuilder and toBuilder.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lines of an address (field 1) and the place they name (field 2).
 */
public final class CardGroup extends GeneratedMessage implements MessageOrBuilder {
  public static Parser<CardGroup> PARSER = new CardGroupParser();
  private static final CardGroup DEFAULT_INSTANCE = new CardGroup();

  static {
    DEFAULT_INSTANCE.initFields();
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  int bitField0;
  /**
   * Starts as the shared empty list; parsing swaps in a fresh list on the first entry, so the
   * shared one is never written to.
   */
  LazyStringList entries;
  GeoLocation detail;

  private CardGroup() {
    super((byte) 0);
  }

  /** Used by the builder, which fills in the fields. */
  CardGroup(AbstractBuilder builder) {
    super((byte) 0);
    initFields();
  }

  CardGroup(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    super((byte) 0);
    initFields();
    int mutableBits = 0;
    try {
      boolean done = false;
      while (!done) {
        int wireTag = input.readTag();
        switch (wireTag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2, length-delimited (1 << 3 | 2); each occurrence
          // appends one line, so lines keep their order. Tag 18 is field 2, built the same way.
          case 10:
            if ((mutableBits & 0x1) == 0) {
              entries = new ArrayStringList();
              mutableBits |= 0x1;
            }
            entries.add(input.readBytes());
            break;
          case 18:
            bitField0 |= 0x1;
            // A second field 2 replaces the first message rather than merging into it.
            detail = (GeoLocation) input.readMessage(GeoLocation.PARSER, extensionRegistry);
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
      // Runs even when parsing fails, so the partly read message attached to the exception also
      // holds a read-only list.
      if ((mutableBits & 0x1) != 0) {
        entries = new UnmodifiableStringList(entries);
      }
    }
  }

  public static CardGroup getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CardGroup parseFrom(byte[] data) {
    return PARSER.parseFrom(data);
  }

  public final List<String> getEntriesList() {
    return entries;
  }

  public final int getEntriesCount() {
    return entries.size();
  }

  public final String getEntry(int index) {
    return entries.get(index);
  }

  public final boolean hasDetail() {
    return (bitField0 & 0x1) != 0;
  }

  public final GeoLocation getDetail() {
    return detail;
  }

  private void initFields() {
    entries = ArrayStringList.EMPTY;
    detail = GeoLocation.getDefaultInstance();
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
    // A repeated field has no presence bit, so an empty list writes nothing and each line is
    // written in order.
    for (int i = 0; i < entries.size(); i++) {
      output.writeBytes(1, entries.getByteString(i));
    }
    if ((bitField0 & 0x1) != 0) {
      output.writeMessage(2, detail);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    for (int i = 0; i < entries.size(); i++) {
      // Each line costs a 1-byte tag, a varint length and the bytes themselves: a 10-byte line
      // takes 1 + 1 + 10 = 12 bytes.
      size += CodedOutputStream.computeBytesSize(1, entries.getByteString(i));
    }
    if ((bitField0 & 0x1) != 0) {
      size += CodedOutputStream.computeMessageSize(2, detail);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static CardGroupBuilder newBuilder() {
    return new CardGroupBuilder();
  }

  public static CardGroupBuilder newBuilder(CardGroup prototype) {
    return new CardGroupBuilder().mergeFrom(prototype);
  }

  public final CardGroupBuilder toBuilder() {
    return new CardGroupBuilder().mergeFrom(this);
  }
}
