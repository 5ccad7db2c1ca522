/*
 * Holds a message with a barcode format, a text contents field and a nested Detail3 of hints, each
 * optional and tracked by a presence bit in bitField0. The stream constructor reads tagged fields,
 * drops format numbers BarcodeFormat does not know, and merges repeated hints into those read
 * earlier. QuotaBuilder fills the fields through buildPartial. Sizes and the initialization check
 * are memoized, and only present fields are sized and written.
 */
package unnamed;

import java.io.IOException;

public final class Quota extends GeneratedMessage implements MessageOrBuilder {
  /**
   * Parser instance that builds Quota messages; QuotaBuilder.mergeFromStream uses it.
   */
  public static Parser PARSER = new BarcodeParser();
  private static final Quota DEFAULT_INSTANCE = new Quota();
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  /**
   * Presence bits: 1 format, 2 contents, 4 hints.
   */
  int bitField0;
  BarcodeFormat format;
  Object contents;
  Detail3 hints;

  Quota(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    this(input, extensionRegistry, (byte)0);
  }

  Quota(AbstractBuilder builder) {
    this(builder, (byte)0);
  }

  private Quota(AbstractBuilder builder, byte _nothing) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  private Quota() {
    super((byte)0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  public static Quota getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private Quota(CodedInputStream input, ExtensionRegistry extensionRegistry, byte _nothing) {
    super((byte)0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.initFields();
    boolean mutable_bitField0_ = false;

    try {
      while(!mutable_bitField0_) {
        try {
          int wireTag = input.readTag();
          switch(wireTag) {
            case 0:
              mutable_bitField0_ = true;
              break;
            // Tag 8 is field 1 as a varint. An unknown number such as 9 makes forNumber return
            // null, so the value is dropped and format stays UPC_A with its bit clear.
            case 8:
              BarcodeFormat barcodeFormat = BarcodeFormat.forNumber(input.readEnum());
              if(barcodeFormat != null) {
                this.bitField0 |= 1;
                this.format = barcodeFormat;
              }
              break;
            case 18:
              this.bitField0 |= 2;
              this.contents = input.readBytes();
              break;
            // Tag 26 is field 3, length-delimited. A second occurrence is merged field by field
            // into the hints already read, instead of replacing them.
            case 26:
              DetailBuilder3 hintsBuilder = null;
              // Bit 4 is set only after an earlier hints field, so the first occurrence skips the
              // merge.
              if((this.bitField0 & 4) == 4) {
                hintsBuilder = this.hints.toBuilder();
              }

              Detail3 detail = (Detail3)input.readMessage(Detail3.PARSER, extensionRegistry);
              this.hints = detail;
              if(hintsBuilder != null) {
                hintsBuilder.mergeFromDetail(detail);
                this.hints = hintsBuilder.buildPartial();
              }

              this.bitField0 |= 4;
              break;
            default:
              if(!this.parseUnknownField(input, wireTag)) {
                mutable_bitField0_ = true;
              }
          }
        } catch (InvalidProtocolBufferException parseException) {
          // Attaching this partly filled message lets QuotaBuilder.mergeFromStream keep what was
          // read.
          throw parseException.setUnfinishedMessage(this);
        } catch (IOException ioException) {
          throw (new InvalidProtocolBufferException(ioException.getMessage())).setUnfinishedMessage(this);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }

  }

  public final boolean hasFormat() {
    return (this.bitField0 & 1) == 1;
  }

  public final BarcodeFormat getFormat() {
    return this.format;
  }

  public final boolean hasContents() {
    return (this.bitField0 & 2) == 2;
  }

  /**
   * Decodes contents as UTF-8 on first use, caching the String only when the bytes are valid
   * UTF-8.
   */
  public final String getContents() {
    Object ref = this.contents;
    if(ref instanceof String) {
      return (String)ref;
    } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toUtf8String();
      if(bs.isValidUtf8()) {
        this.contents = s;
      }

      return s;
    }
  }

  /**
   * Caches the ByteString form, so sizing and writing encode the String only once.
   */
  private ByteString getContentsBytes() {
    Object ref = this.contents;
    if(ref instanceof String) {
      ByteString b = ByteString.fromString((String)ref);
      this.contents = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasHints() {
    return (this.bitField0 & 4) == 4;
  }

  /**
   * Gives the default Detail3 rather than null when hints are absent.
   */
  public final Detail3 getHints() {
    return this.hints;
  }

  /**
   * UPC_A is the fallback, and the parser assigns format only non-null values, so a parsed message
   * never holds a null format.
   */
  private void initFields() {
    this.format = BarcodeFormat.UPC_A;
    this.contents = "";
    this.hints = Detail3.getDefaultInstance();
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if(isInitialized != -1) {
      return isInitialized == 1;
    } else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws WriteException {
    // Fills the size memos, including the hints' size through computeMessageSize, and converts
    // contents to a ByteString before writing.
    this.getSerializedSize();
    if((this.bitField0 & 1) == 1) {
      output.writeEnum(1, this.format.getNumber());
    }

    if((this.bitField0 & 2) == 2) {
      output.writeBytes(2, this.getContentsBytes());
    }

    if((this.bitField0 & 4) == 4) {
      output.writeMessage(3, this.hints);
    }

  }

  @Override
  public final int getSerializedSize() {
    // For example, format EAN_13 alone costs 2 bytes: one tag byte and one varint byte for the
    // number 2.
    int size = this.memoizedSerializedSize;
    if(size != -1) {
      return size;
    } else {
      size = 0;
      if((this.bitField0 & 1) == 1) {
        size = CodedOutputStream.computeEnumSize(1, this.format.getNumber()) + 0;
      }

      if((this.bitField0 & 2) == 2) {
        size += CodedOutputStream.computeBytesSize(2, this.getContentsBytes());
      }

      if((this.bitField0 & 4) == 4) {
        size += CodedOutputStream.computeMessageSize(3, this.hints);
      }

      this.memoizedSerializedSize = size;
      return size;
    }
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static QuotaBuilder newBuilder(Quota prototype) {
    return (new QuotaBuilder()).mergeFromBarcode(prototype);
  }

  public final QuotaBuilder toBuilder() {
    return (new QuotaBuilder()).mergeFromBarcode(this);
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Gives the default instance its field defaults.
    DEFAULT_INSTANCE.initFields();
  }
}
