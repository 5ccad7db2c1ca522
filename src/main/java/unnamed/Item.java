/*
 * Parses and serializes a message with a name, an ItemType, a summary, a url, an imageUrl and a
 * nested SearchRequest called metadata. The parsing constructor records each field it reads in
 * bitField0 bits 1, 2, 4, 8, 16 and 32, in field order. writeTo and getSerializedSize emit only
 * the fields whose bit is set. The text fields hold a String or a ByteString and change form
 * through their getters. name and type are required, and metadata must itself be initialized when
 * it is present.
 */
package unnamed;

import java.io.IOException;

public final class Item extends GeneratedMessage implements MessageOrBuilder {
  public static Parser PARSER = new ItemParser2();
  private static final Item DEFAULT_INSTANCE = new Item();
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  private Item() {
    super((byte)0);
  }

  Item(CodedInputStream x, ExtensionRegistry extensionRegistry){
    this(x, extensionRegistry, (byte)0);
  }

  private Item(CodedInputStream x, ExtensionRegistry extensionRegistry,
               byte y) {
    super((byte)0);
    try {
      boolean done = false;
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
      // Defaults for absent fields; type starts as CATALOG.
      initFields();
      while (!done) {
        try {
          // Tag 16 is field 2 with wire type 0 (varint) and carries the enum. The other tags use
          // wire type 2: 10, 26, 34, 42 and 50 for fields 1, 3, 4, 5 and 6.
          int length = x.readTag();
          switch (length) {
            case 0: done = true; break;

            case 10: {
              bitField0 |= 1;
              name = x.readBytes();
              break;
            }

            case 16: {
              int rawValue = x.readEnum();
              // Numbers outside the enum give null and are dropped: bit 2 stays clear and type
              // keeps its earlier value. For example, raw 7 is skipped, so an item whose only type
              // entry is 7 fails isInitialized.
              ItemType value = ItemType.forNumber(rawValue);
              if (value != null) {
                bitField0 |= 2;
                type = value;
              }
              break;
            }

            case 26: {
              bitField0 |= 4;
              summary = x.readBytes();
              break;
            }

            case 34: {
              bitField0 |= 8;
              url = x.readBytes();
              break;
            }

            case 42: {
              bitField0 |= 16;
              imageUrl = x.readBytes();
              break;
            }

            case 50: {
              // A repeated metadata field is merged into the earlier one through a builder, and
              // fields present in the later one win.
              SearchRequestBuilder2 subBuilder = null;
              if ((bitField0 & 32) == 32) {
                subBuilder = metadata.toBuilder();
              }
              metadata = (SearchRequest)x.readMessage(SearchRequest.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(metadata);
                metadata = subBuilder.buildPartial();} bitField0 |= 32;
              break;
            }

            // Unrecognized tags are passed to a; a false result ends parsing.
            default: if (!a(x, length)) done = true;
          }}
        catch (InvalidProtocolBufferException e) {
          // Exposes the partly parsed Item on the exception.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
      }}
    catch (Throwable t) { throw sneakyThrow(t); }
  }

  /**
   * Presence bits: 1 name, 2 type, 4 summary, 8 url, 16 imageUrl, 32 metadata.
   */
  private int    bitField0;
  private Object name;

  /**
   * The decoded String replaces the stored bytes only when they are valid UTF-8.
   */
  public final String getName() {
    Object ref = name;
    if (ref instanceof String) { return(String)ref; } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) { name = s; }
      return s;
    }
  }

  /**
   * Stores the UTF-8 encoding of a String name so that size and write calls reuse it.
   */
  private ByteString getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      name = b;
      return b;
    } else { return(ByteString)ref; }
  }

  /**
   * Set only from a recognized enum number, and CATALOG when absent.
   */
  private ItemType type;
  public final ItemType getType() { return type; }

  public final String getUrl() {
    Object ref = url;
    if (ref instanceof String) { return(String)ref; } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) { url = s; }
      return s;
    }
  }

  private ByteString getUrlBytes() {
    Object ref = url;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      url = b;
      return b;
    } else { return(ByteString)ref; }
  }

  /**
   * Same lazy decoding as getName, applied to field 5.
   */
  public final String getImageUrl() {
    Object ref = imageUrl;
    if (ref instanceof String) { return(String)ref; } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) { imageUrl = s; }
      return s;
    }
  }

  private ByteString getImageUrlBytes() {
    Object ref = imageUrl;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      imageUrl = b;
      return b;
    } else { return(ByteString)ref; }
  }

  /**
   * summary stays raw bytes, while url and imageUrl can be either a String or a ByteString.
   */
  private ByteString summary;
  private Object     url;
  private Object     imageUrl;
  /**
   * Holds SearchRequest's default instance, set by initFields, until field 6 is parsed.
   */
  private SearchRequest metadata;

  public final boolean hasMetadata() { return (bitField0 & 32) == 32; }
  public final SearchRequest getMetadata() { return metadata; }

  private void initFields() {
    name = "";
    type = ItemType.CATALOG;
    summary = ByteString.EMPTY;
    url = "";
    imageUrl = "";
    metadata = SearchRequest.getDefaultInstance();
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // name and type are both required. For example, an item with a name but only an unrecognized
    // type number fails here.
    if ((bitField0 & 1) != 1) {
      memoizedIsInitialized = 0;
      return false; }
    if ((bitField0 & 2) != 2) {
      memoizedIsInitialized = 0;
      return false; }
    if (hasMetadata() && !metadata.isInitialized()) {
      memoizedIsInitialized = 0;
      return false; }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream y) throws WriteException {
    // Fills the size memo before any field is written.
    getSerializedSize();
    if ((bitField0 & 1) == 1) { y.writeBytes(1, getNameBytes()); }
    // Writes the enum's wire number, not its ordinal.
    if ((bitField0 & 2) == 2) { y.writeEnum(2, type.getNumber()); }
    if ((bitField0 & 4) == 4) { y.writeBytes(3, summary); }
    if ((bitField0 & 8) == 8) { y.writeBytes(4, getUrlBytes()); }
    if ((bitField0 & 16) == 16) { y.writeBytes(5, getImageUrlBytes()); }
    if ((bitField0 & 32) == 32) { y.writeMessage(6, metadata); }
  }

  @Override
  public final int getSerializedSize() {
    // Summed on the first call; later calls return the memo.
    int size = memoizedSerializedSize;
    if (size != -1) { return size; }

    size = 0;
    if ((bitField0 & 1) == 1) {
      size += CodedOutputStream.computeBytesSize(1, getNameBytes());
    }
    if ((bitField0 & 2) == 2) {
      size += CodedOutputStream.computeEnumSize(2, type.getNumber());
    }
    if ((bitField0 & 4) == 4) {
      size += CodedOutputStream.computeBytesSize(3, summary);
    }
    if ((bitField0 & 8) == 8) {
      size += CodedOutputStream.computeBytesSize(4, getUrlBytes());
    }
    if ((bitField0 & 16) == 16) {
      size += CodedOutputStream.computeBytesSize(5, getImageUrlBytes());
    }
    if ((bitField0 & 32) == 32) {
      // metadata contributes its tag, length prefix and own encoded size.
      size += CodedOutputStream.computeMessageSize(6, metadata);
    }

    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  static { DEFAULT_INSTANCE.initFields(); }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
