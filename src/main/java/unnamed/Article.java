/*
 * Holds a message with four optional fields, title, url, body and author, which the private stream
 * constructor fills and writeTo writes back. Each parsed field sets one bit in bitField0 (1, 2, 4,
 * 8), and isInitialized, getSerializedSize and writeTo all test those bits, so a field counts as
 * present only when its bit is set, whatever its value. The text fields hold either a String or a
 * ByteString and switch form as the getters ask for one or the other. Validity and encoded size
 * are each computed once and then memoized.
 */
package unnamed;

import java.io.IOException;

public final class Article extends GeneratedMessage implements MessageOrBuilder {
  public static Parser PARSER = new ArticleParser();
  private static final Article DEFAULT_INSTANCE = new Article();
  /**
   * Memo for isInitialized: -1 means not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means the size has not been summed yet.
   */
  private int memoizedSerializedSize = -1;

  private Article() {
    super((byte)0);
  }

  Article(AbstractBuilder builder) {
    this(builder, (byte)0);
  }

  /**
   * Sets nothing, so every field keeps its Java default until ArticleBuilder.buildPartial assigns
   * the values and bitField0 right after construction.
   */
  private Article(AbstractBuilder builder, byte y) {
  }

  public static Article getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  Article(CodedInputStream x, ExtensionRegistry extensionRegistry){
    this(x, extensionRegistry, (byte)0);
  }

  private Article(CodedInputStream x, ExtensionRegistry extensionRegistry,
                  byte y) {
    super((byte)0);
    try {
      // Empty defaults go in before parsing so that absent fields read as "" or empty bytes rather
      // than null.
      initFields();
      boolean done = false;
      while (!done) {
        try {
          // Each case is a wire tag: the field number shifted left three bits, ORed with wire type
          // 2 for length-delimited data. So 10 is field 1, 18 field 2, 26 field 3 and 34 field 4.
          // Tag 0 ends the loop.
          int length = x.readTag();
          switch (length) {
            case 0: done = true; break;

            case 10: {
              bitField0 |= 1;
              // Kept as raw bytes; any conversion to String waits until a getter asks for one.
              title = x.readBytes();
              break;
            }

            case 18: {
              bitField0 |= 2;
              url = x.readBytes();
              break;
            }

            case 26: {
              bitField0 |= 4;
              body = x.readBytes();
              break;
            }

            case 34: {
              bitField0 |= 8;
              author = x.readBytes();
              break;
            }

            // Any other tag is passed to a with the stream; a false result stops the loop and
            // keeps the fields read so far.
            default: if (!a(x, length)) done = true;
          }}
        catch (InvalidProtocolBufferException e) {
          // Attaches this partly filled message so that callers such as
          // ArticleBuilder.mergeFromStream can still merge what was read.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          // Other I/O failures are wrapped the same way, so read errors leave as
          // InvalidProtocolBufferException carrying the partial message.
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
      }}
    catch (Throwable t) { throw sneakyThrow(t); }
  }

  /**
   * Presence bits: 1 title, 2 url, 4 body, 8 author. Package-private so ArticleBuilder can set
   * them directly.
   */
  int    bitField0;
  /**
   * Either a String or a ByteString. It is package-private so the builder can copy it in whichever
   * form it currently has.
   */
  Object title;
  public final boolean hasTitle() { return (bitField0 & 1) == 1; }

  /**
   * Encodes a String title to UTF-8 once and stores the bytes in its place, so later size and
   * write calls reuse them.
   */
  private ByteString getTitleBytes() {
    Object ref = title;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      title = b;
      return b;
    } else {
      return(ByteString)ref;
    }
  }

  Object url;
  public final boolean hasUrl() { return (bitField0 & 2) == 2; }

  /**
   * <code>optional string url = 2;</code>
   */
  public final String getUrl() {
    // Decodes stored bytes on demand. The String replaces the bytes only when they are valid
    // UTF-8; otherwise the bytes stay intact for writing and are decoded again on each call.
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

  ByteString body;
  public final boolean hasBody() { return (bitField0 & 4) == 4; }

  /**
   * <code>optional bytes body = 3;</code>
   */
  public final ByteString getBody() { return body; }

  Object author;
  public final boolean hasAuthor() { return (bitField0 & 8) == 8; }

  /**
   * <code>optional string author = 4;</code>
   */
  public final String getAuthor() {
    Object ref = author;
    if (ref instanceof String) { return(String)ref; } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) { author = s; }
      return s;
    }
  }

  private ByteString getAuthorBytes() {
    Object ref = author;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      author = b;
      return b;
    } else { return(ByteString)ref; }
  }

  /**
   * Default values for absent fields; no presence bit is touched.
   */
  private void initFields() {
    title = "";
    url = "";
    body = ByteString.EMPTY;
    author = "";
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // title is the only required field. For example, a message holding only url and body is not
    // initialized.
    if (!hasTitle()) {
      memoizedIsInitialized = 0;
      return false; }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream y) throws WriteException {
    // Fills the size memo before any field is written.
    getSerializedSize();
    if ((bitField0 & 1) == 1) { y.writeBytes(1, getTitleBytes()); }
    if ((bitField0 & 2) == 2) { y.writeBytes(2, getUrlBytes()); }
    if ((bitField0 & 4) == 4) { y.writeBytes(3, body); }
    if ((bitField0 & 8) == 8) { y.writeBytes(4, getAuthorBytes()); }
  }

  @Override
  public final int getSerializedSize() {
    // Summed on the first call; later calls return the memo.
    int size = memoizedSerializedSize;
    if (size != -1) { return size; }

    size = 0;
    if ((bitField0 & 1) == 1) {
      size += CodedOutputStream.computeBytesSize(1, getTitleBytes());
    }
    if ((bitField0 & 2) == 2) {
      size += CodedOutputStream.computeBytesSize(2, getUrlBytes());
    }
    if ((bitField0 & 4) == 4) {
      size += CodedOutputStream.computeBytesSize(3, body);
    }
    if ((bitField0 & 8) == 8) {
      size += CodedOutputStream.computeBytesSize(4, getAuthorBytes());
    }

    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  /**
   * Copies each field whose presence bit is set into a new builder.
   */
  public final ArticleBuilder toBuilder() {
    return new ArticleBuilder().mergeFrom(this);
  }

  static { DEFAULT_INSTANCE.initFields(); }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked, so any Throwable can escape without a throws clause.
    throw (T) thrown;
  }
}
