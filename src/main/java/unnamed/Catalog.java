/*
 * Parses and serializes a message with text fields title, subtitle and owner, a nested Article
 * header and a repeated list of Item messages. The parsing constructor reads tagged fields in a
 * loop. A repeated header is merged into the earlier one, and items are collected into a list that
 * becomes unmodifiable when the loop ends. Presence bits in bitField0 (1 title, 2 subtitle, 4
 * owner, 8 header) control what is written and counted; items are written whenever the list has
 * entries. isInitialized requires title and checks the header and each item in turn.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Catalog extends GeneratedMessage implements MessageOrBuilder {
  public static Parser PARSER = new CatalogParser();
  private static final Catalog DEFAULT_INSTANCE = new Catalog();
  private byte            memoizedIsInitialized = -1;

  private int             memoizedSerializedSize = -1;

  private Catalog() {
    super((byte)0);
  }

  Catalog(CodedInputStream x, ExtensionRegistry extensionRegistry){
    this(x, extensionRegistry, (byte)0);
  }

  private Catalog(CodedInputStream x, ExtensionRegistry extensionRegistry,
                  byte y) {
    super((byte)0);
    try {
      initFields();
      // Bit 16 records only whether items was replaced by a fresh ArrayList during this parse; it
      // never reaches bitField0.
      int mutable_bitField0 = 0;
      boolean done = false;
      try {
        while (!done) {
          try {
            int length = x.readTag();
            switch (length) {
              case 0: done = true; break;

              // Tags are field numbers shifted left three bits with wire type 2: 10, 18, 26, 34
              // and 42 for fields 1 to 5.
              case 10: {
                bitField0 |= 1;
                title = x.readBytes();
                break;
              }

              case 18: {
                bitField0 |= 2;
                subtitle = x.readBytes();
                break;
              }

              case 26: {
                bitField0 |= 4;
                owner = x.readBytes();
                break;
              }

              case 34: {
                // A second header tag merges into the first, and fields present in the later
                // header win. For example, a first header with title A and url u, followed by one
                // with title B, gives title B and url u.
                ArticleBuilder subBuilder = null;
                if ((bitField0 & 8) == 8) {
                  subBuilder = header.toBuilder();
                }
                header = (Article)x.readMessage(Article.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(header);
                  header = subBuilder.buildPartial();} bitField0 |= 8;
                break;
              }

              case 42: {
                // initFields leaves the immutable empty list in place, so the first item must swap
                // in an ArrayList before anything is added.
                if ((mutable_bitField0 & 0x10) != 16) {
                  items =
                      new ArrayList(); mutable_bitField0 |= 16; }
                // Each item is its own length-delimited message, appended in stream order.
                items.add(x.readMessage(Item.PARSER, extensionRegistry));
                break;
              }

              // Unrecognized tags are passed to a; a false result ends parsing.
              default: if (!a(x, length)) done = true;
            }}
          catch (InvalidProtocolBufferException e) {
            // Exposes the partly parsed Catalog on the exception.
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
          }
        }
      } finally {
        // The item list is frozen once parsing ends, normally or by an exception.
        if ((mutable_bitField0 & 0x10) == 16) {
          items = Collections.unmodifiableList(items); }
      }}
    catch (Throwable t) { throw sneakyThrow(t); }
  }

  /**
   * Presence bits: 1 title, 2 subtitle, 4 owner, 8 header. items has no bit.
   */
  private int     bitField0;
  private Object  title;

  /**
   * The decoded String replaces the stored bytes only when they are valid UTF-8.
   */
  public final String getTitle() {
    Object ref = title;
    if (ref instanceof String) { return(String)ref; } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) { title = s; }
      return s;
    }
  }

  /**
   * Encodes a String title to UTF-8 once and keeps the bytes for later size and write calls.
   */
  private ByteString getTitleBytes() {
    Object ref = title;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      title = b;
      return b;
    } else { return(ByteString)ref; }
  }

  /**
   * subtitle is kept only as raw bytes and has no String form.
   */
  private ByteString subtitle;
  private Object     owner;

  /**
   * Same lazy decoding as getTitle, applied to owner.
   */
  public final String getOwner() {
    Object ref = owner;
    if (ref instanceof String) { return(String)ref; } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) { owner = s; }
      return s;
    }
  }

  private ByteString getOwnerBytes() {
    Object ref = owner;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      owner = b;
      return b;
    } else { return(ByteString)ref; }
  }

  public final boolean hasHeader() { return (bitField0 & 8) == 8; }

  /**
   * initFields sets this to Article's default instance, so getHeader returns that instead of null
   * when field 4 is absent.
   */
  private Article      header;

  /**
   * <code>optional .Article header = 4;</code>
   */
  public final Article getHeader() { return header; }

  /**
   * <code>repeated .Item items = 5;</code>
   */
  private List items;

  /**
   * <code>repeated .Item items = 5;</code>
   */
  public final List getItemsList() { return items; }

  /**
   * Empty values for absent fields. The shared empty list is replaced only if items are parsed.
   */
  private void initFields() {
    title = "";
    subtitle = ByteString.EMPTY;
    owner = "";
    header = Article.getDefaultInstance();
    items = Collections.emptyList();
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // title is required. For example, a catalog with only items is not initialized, however valid
    // those items are.
    if ((bitField0 & 1) != 1) {
      memoizedIsInitialized = 0;
      return false; }
    // The header is checked only when present, and it then needs its own title.
    if (hasHeader() && !header.isInitialized()) {
      memoizedIsInitialized = 0;
      return false; }
    // A single item missing its name or type fails the whole catalog.
    for (int i = 0; i < getItemsCount(); i++) {
      if (!getItems(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }}
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream y) throws WriteException {
    // Fills the size memo before any field is written.
    getSerializedSize();
    if ((bitField0 & 1) == 1) { y.writeBytes(1, getTitleBytes()); }
    if ((bitField0 & 2) == 2) { y.writeBytes(2, subtitle); }
    if ((bitField0 & 4) == 4) { y.writeBytes(3, getOwnerBytes()); }
    // The header is nested as a length-delimited message under field 4.
    if ((bitField0 & 8) == 8) { y.writeMessage(4, header); }
    // Each item becomes a separate field 5 entry, written in list order.
    for (int i = 0; i < items.size(); i++) {
      y.writeMessage(5, (MessageLite2)items.get(i));
    }
  }

  @Override
  public final int getSerializedSize() {
    // Summed on the first call; later calls return the memo.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((bitField0 & 1) == 1) {
      size += CodedOutputStream.computeBytesSize(1, getTitleBytes());
    }
    if ((bitField0 & 2) == 2) {
      size += CodedOutputStream.computeBytesSize(2, subtitle);
    }
    if ((bitField0 & 4) == 4) {
      size += CodedOutputStream.computeBytesSize(3, getOwnerBytes());
    }
    if ((bitField0 & 8) == 8) {
      // Counts the tag, the length prefix and the header's own encoded size.
      size += CodedOutputStream.computeMessageSize(4, header);
    }
    for (int i = 0; i < items.size(); i++) {
      size += CodedOutputStream.computeMessageSize(5, (MessageLite2)items.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public final int getItemsCount() {
    return items.size();
  }

  /**
   * <code>repeated .Item items = 5;</code>
   */
  public final Item getItems(int index) {
    // The list is untyped, so each element is cast; the parsing constructor fills it only from
    // Item.PARSER.
    return(Item)items.get(index);
  }

  static { DEFAULT_INSTANCE.initFields(); }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
