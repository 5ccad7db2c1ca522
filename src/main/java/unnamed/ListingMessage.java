/*
 * Represents a listing decoded from protocol buffer wire format: title, subtitle, image URL and
 * link strings, repeated section and item sub-messages, and a raw extraData blob. Instances are
 * created either by the stream constructor, which ListingParserFactory calls through the static
 * parser, or by ListingBuilder.build, which assigns the package-private fields directly.
 * bitField0_ records which singular fields are present and decides what writeTo emits, while the
 * lists are written whenever they are non-empty. String fields switch lazily between String and
 * ByteString forms, and the serialized size is computed once and then cached.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListingMessage extends GeneratedMessage implements MessageOrBuilder {

  /**
   * ListingBuilder.mergeFromStream uses this parser to decode a full message.
   */
  public static Parser parser = new ListingParserFactory();

  // Singleton Message.
  private static final ListingMessage defaultInstance = new ListingMessage();

  static {
    // Sets empty defaults with no presence bits; ListingBuilder.mergeFrom returns early when it is
    // given this instance.
    defaultInstance.initFields();
  }

  /**
   * Bits: 0x1 title, 0x2 subtitle, 0x4 imageUrl, 0x8 link, 0x10 extraData. The field is
   * package-private so that ListingBuilder can read and set it.
   */
  int bitField0_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  ByteString extraData;
  Object imageUrl;
  Object link;
  /**
   * After parsing, items and sections are either read-only lists of parsed sub-messages or the
   * shared empty list.
   */
  List items;
  List sections;
  Object subtitle;
  Object title;

  ListingMessage(
      CodedInputStream codedInputStream,
      ExtensionRegistry extensionRegistry) {
    super((byte) 0);
    try {
      // Defaults must be set before reading, because any field missing from the stream keeps its
      // initial value.
      initFields();
      int mutable_bitField0_ = 0;
      try {
        while (true) {
          // Tags 10 to 58 are fields 1 to 7, all length-delimited ((field << 3) | 2); tag 0 ends
          // the input.
          int tag = codedInputStream.readTag();
          switch (tag) {
            case 0:
              return;
            default: {
              if (!parseUnknownField(
                  codedInputStream, tag)) {
                return;
              }
              break;
            }
            case 10: {
              this.bitField0_ |= 0x00000001;
              this.title = codedInputStream.readBytes();
              break;
            }
            case 18: {
              this.bitField0_ |= 0x00000002;
              this.subtitle = codedInputStream.readBytes();
              break;
            }
            case 26: {
              this.bitField0_ |= 0x00000004;
              this.imageUrl = codedInputStream.readBytes();
              break;
            }
            case 34: {
              this.bitField0_ |= 0x00000008;
              this.link = codedInputStream.readBytes();
              break;
            }
            case 42: {
              // mutable_bitField0_ marks lists newly allocated during this parse: 0x10 for
              // sections and 0x20 for items.
              if ((mutable_bitField0_ & 0x00000010) != 0x00000010) {
                this.sections = new ArrayList();
                mutable_bitField0_ |= 0x00000010;
              }
              // Each section is decoded with Album.PARSER and appended in stream order.
              this.sections.add(codedInputStream.readMessage(Album.PARSER,
                  extensionRegistry));
              break;
            }
            case 50: {
              if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
                this.items =
                    new ArrayList();
                mutable_bitField0_ |= 0x00000020;
              }
              this.items.add(codedInputStream.readMessage(ItemMessage.parser,
                  extensionRegistry));
              break;
            }
            case 58: {
              // extraData uses bit 0x10 of bitField0_, which is distinct from the 0x10 in
              // mutable_bitField0_ that tracks sections.
              bitField0_ |= 0x00000010;
              this.extraData = codedInputStream.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception so that ListingBuilder can merge what was
        // read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Makes any list created during parsing read-only, whether or not parsing finished.
        if ((mutable_bitField0_ & 0x00000010) == 0x00000010) {
          this.sections = Collections.unmodifiableList(this.sections);
        }
        if ((mutable_bitField0_ & 0x00000020) == 0x00000020) {
          this.items = Collections.unmodifiableList(this.items);
        }
      }
    } catch (Throwable e) {
      // Rethrows checked parse errors without declaring them.
      throw sneakyThrow(e);
    }
  }

  /**
   * Used by ListingBuilder.build, which then assigns every field and the presence bits itself.
   */
  ListingMessage(AbstractBuilder builder) {
    super();
  }

  private ListingMessage() {
    super((byte) 0);
  }

  /**
   * The shared empty instance, which ListingBuilder.mergeFrom compares by identity.
   */
  public static ListingMessage getDefaultInstance() {
    return defaultInstance;
  }

  public boolean hasTitle() {
    return (bitField0_ & 0x00000001) == 0x00000001;
  }

  /**
   * Stored bytes are decoded as UTF-8 on every call until they prove valid. Only then is the
   * String cached, so invalid bytes stay untouched for reserialization.
   */
  public String getTitle() {
    Object ref = title;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        title = s;
      }
      return s;
    }
  }
  /**
   * Reverse conversion for writing: a String is encoded once, and the bytes replace it in the
   * field.
   */
  private ByteString getTitleBytes() {
    Object ref = title;
    if (ref instanceof String) {
      ByteString b = ByteString
          .copyFromUtf8((String) ref);
      title = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public boolean hasSubtitle() {
    return (bitField0_ & 0x00000002) == 0x00000002;
  }

  public String getSubtitle() {
    Object ref = subtitle;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        subtitle = s;
      }
      return s;
    }
  }
  private ByteString getSubtitleBytes() {
    Object ref = subtitle;
    if (ref instanceof String) {
      ByteString b = ByteString
          .copyFromUtf8((String) ref);
      subtitle = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public boolean hasImageUrl() {
    return (bitField0_ & 0x00000004) == 0x00000004;
  }

  public String getImageUrl() {
    Object ref = imageUrl;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        imageUrl = s;
      }
      return s;
    }
  }
  private ByteString getImageUrlBytes() {
    Object ref = imageUrl;
    if (ref instanceof String) {
      ByteString b = ByteString
          .copyFromUtf8((String) ref);
      imageUrl = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public boolean hasLink() {
    return (bitField0_ & 0x00000008) == 0x00000008;
  }

  /**
   * link has no String getter; it keeps whichever form it holds and is encoded only when it is
   * written.
   */
  private ByteString getLinkBytes() {
    Object ref = link;
    if (ref instanceof String) {
      ByteString b = ByteString
          .copyFromUtf8((String) ref);
      link = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Sets empty values without touching bitField0_, so none of these defaults are serialized.
   */
  private void initFields() {
    title = "";
    subtitle = "";
    imageUrl = "";
    link = "";
    sections = Collections.emptyList();
    items = Collections.emptyList();
    extraData = ByteString.EMPTY;
  }
  /**
   * There are no required fields, so the answer is true and is memoized as 1 on the first call.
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
    // Fills the size caches, including those of nested sections and items, before any bytes are
    // written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      codedOutputStream.writeBytes(1, getTitleBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      codedOutputStream.writeBytes(2, getSubtitleBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      codedOutputStream.writeBytes(3, getImageUrlBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      codedOutputStream.writeBytes(4, getLinkBytes());
    }
    // Sections (field 5) and items (field 6) are written as length-prefixed messages after the
    // four strings, which keeps field-number order.
    for (int i = 0; i < sections.size(); i++) {
      codedOutputStream.writeMessage(5, (MessageLite2) sections.get(i));
    }
    for (int i = 0; i < items.size(); i++) {
      codedOutputStream.writeMessage(6, (MessageLite2) items.get(i));
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      // extraData is already a ByteString, so it is written without conversion.
      codedOutputStream.writeBytes(7, extraData);
    }
  }

  @Override
  public final int getSerializedSize() {
    int listingMessageSerializedSize = memoizedSerializedSize;
    if (listingMessageSerializedSize != -1) {
      return listingMessageSerializedSize;
    }

    // Example: with only title "Hi" and one item whose serialized size is 3, the title costs 1 + 1
    // + 2 = 4 and the item costs 1 tag byte + 1 length byte + 3 = 5, giving 9.
    listingMessageSerializedSize = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      listingMessageSerializedSize += CodedOutputStream
        .computeBytesSize(1, getTitleBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      listingMessageSerializedSize += CodedOutputStream
        .computeBytesSize(2, getSubtitleBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      listingMessageSerializedSize += CodedOutputStream
        .computeBytesSize(3, getImageUrlBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      listingMessageSerializedSize += CodedOutputStream
        .computeBytesSize(4, getLinkBytes());
    }
    for (int i = 0; i < sections.size(); i++) {
      listingMessageSerializedSize += CodedOutputStream
        .computeMessageSize(5, (MessageLite2) sections.get(i));
    }
    for (int i = 0; i < items.size(); i++) {
      listingMessageSerializedSize += CodedOutputStream
        .computeMessageSize(6, (MessageLite2) items.get(i));
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      listingMessageSerializedSize += CodedOutputStream
        .computeBytesSize(7, extraData);
    }
    // Cached so that writeTo and later calls skip the recomputation.
    memoizedSerializedSize = listingMessageSerializedSize;
    return listingMessageSerializedSize;
  }

  @Override
  protected Object writeReplace() {
    return super.writeReplace();
  }
  /**
   * Returns an empty builder of this message's type.
   */
  public ListingBuilder newBuilderForType() {
    // Unlike toBuilder, this starts with no fields set.
    return new ListingBuilder();
  }

  public ListingBuilder toBuilder() {
    // The new builder adopts this message's lists by reference and copies them only when it has to
    // append to them.
    return new ListingBuilder().mergeFrom(this);
  }

  /**
   * Uses bit 0x10, the message-side counterpart of the builder's 0x40.
   */
  public boolean hasExtraData() { return ((bitField0_ & 0x00000010) == 0x00000010); }
  public ByteString getExtraData() { return extraData; }

  /**
   * The erased cast rethrows the original throwable unchanged, including checked exceptions.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
