/*
 * Holds a message of six optional fields: a name, three 32-bit integers and two more text fields.
 * The stream constructor reads tagged fields until the input ends and sets one presence bit per
 * field in bitField0, while DetailBuilder3 fills the same fields through buildPartial. Text fields
 * hold either a String or a raw ByteString and are converted lazily in either direction, caching
 * the result back in the field. Only present fields are sized and written, and both size and
 * initialization results are memoized, with -1 meaning not yet computed.
 */
package unnamed;

import java.io.IOException;

public final class Detail3 extends GeneratedMessage implements MessageOrBuilder {
  /**
   * Shared parser, used by Quota for nested hints and by DetailBuilder3 when merging from a
   * stream.
   */
  public static Parser PARSER = new DetailParser3();
  /**
   * Its fields are set by the static block at the end; mergeFromDetail and QuotaBuilder compare
   * against it by identity.
   */
  private static final Detail3 DEFAULT_INSTANCE = new Detail3();
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  /**
   * Presence bits: 1 name, 2 priority, 4 width, 8 height, 16 tag, 32 note.
   */
  int bitField0;
  Object name;
  int priority;
  int width;
  int height;
  Object tag;
  Object note;

  Detail3(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    this(input, extensionRegistry, (byte)0);
  }

  Detail3(AbstractBuilder builder) {
    this(builder, (byte)0);
  }

  /**
   * Sets only the memos; DetailBuilder3.buildPartial assigns the fields and presence bits after
   * construction.
   */
  private Detail3(AbstractBuilder builder, byte _nothing) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  private Detail3() {
    super((byte)0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  public static Detail3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private Detail3(CodedInputStream input, ExtensionRegistry extensionRegistry, byte _nothing) {
    super((byte)0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Defaults must be in place before the loop, because fields absent from the input are never
    // assigned while parsing.
    this.initFields();
    boolean mutable_bitField0_ = false;

    try {
      while(!mutable_bitField0_) {
        try {
          int wireTag = input.readTag();
          // Each tag is the field number shifted left by three, plus the wire type: 10 is 1<<3 | 2
          // for the length-delimited name, and 16 is 2<<3 | 0 for the varint priority.
          switch(wireTag) {
            // A tag of 0 means no more fields, so the loop ends.
            case 0:
              mutable_bitField0_ = true;
              break;
            case 10:
              this.bitField0 |= 1;
              this.name = input.readBytes();
              break;
            case 16:
              this.bitField0 |= 2;
              this.priority = input.readInt32();
              break;
            case 24:
              this.bitField0 |= 4;
              this.width = input.readInt32();
              break;
            case 32:
              this.bitField0 |= 8;
              this.height = input.readInt32();
              break;
            case 42:
              this.bitField0 |= 16;
              this.tag = input.readBytes();
              break;
            case 50:
              this.bitField0 |= 32;
              this.note = input.readBytes();
              break;
            default:
              // An unrecognized tag goes to parseUnknownField, and a false return also ends the
              // loop.
              if(!this.parseUnknownField(input, wireTag)) {
                mutable_bitField0_ = true;
              }
          }
        } catch (InvalidProtocolBufferException parseException) {
          // Attaching this partly filled message lets DetailBuilder3.mergeFromStream keep the
          // fields that were read before the failure.
          throw parseException.setUnfinishedMessage(this);
        } catch (IOException ioException) {
          throw (new InvalidProtocolBufferException(ioException.getMessage())).setUnfinishedMessage(this);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }

  }

  public final boolean hasName() {
    return (this.bitField0 & 1) == 1;
  }

  /**
   * Decodes the ByteString as UTF-8 on first use. The String is cached only when the bytes are
   * valid UTF-8, so invalid input keeps its original bytes for writing back.
   */
  public final String getName() {
    Object ref = this.name;
    if(ref instanceof String) {
      return (String)ref;
    } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toUtf8String();
      if(bs.isValidUtf8()) {
        this.name = s;
      }

      return s;
    }
  }

  public final boolean hasPriority() {
    return (this.bitField0 & 2) == 2;
  }

  public final int getPriority() {
    return this.priority;
  }

  public final boolean hasWidth() {
    return (this.bitField0 & 4) == 4;
  }

  public final int getWidth() {
    return this.width;
  }

  private void initFields() {
    this.name = "";
    this.priority = 0;
    this.width = 0;
    this.height = 0;
    this.tag = "";
    this.note = "";
  }

  @Override
  public final boolean isInitialized() {
    // Always ends up true, because the first call stores 1 in the memo.
    byte isInitialized = this.memoizedIsInitialized;
    if(isInitialized != -1) {
      return isInitialized == 1;
    } else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  public final boolean hasHeight() {
    return (this.bitField0 & 8) == 8;
  }

  public final int getHeight() {
    return this.height;
  }

  public final boolean hasTag() {
    return (this.bitField0 & 16) == 16;
  }

  public final String getTag() {
    Object ref = this.tag;
    if(ref instanceof String) {
      return (String)ref;
    } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toUtf8String();
      if(bs.isValidUtf8()) {
        this.tag = s;
      }

      return s;
    }
  }

  /**
   * Encodes a String once and stores the ByteString back, so repeated sizing and writing reuse the
   * same bytes.
   */
  private ByteString getTagBytes() {
    Object ref = this.tag;
    if(ref instanceof String) {
      ByteString b = ByteString.fromString((String)ref);
      this.tag = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasNote() {
    return (this.bitField0 & 32) == 32;
  }

  private ByteString getNoteBytes() {
    Object ref = this.note;
    if(ref instanceof String) {
      ByteString b = ByteString.fromString((String)ref);
      this.note = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getNameBytes() {
    Object ref = this.name;
    if(ref instanceof String) {
      ByteString b = ByteString.fromString((String)ref);
      this.name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws WriteException {
    // Fills the size memo and converts the text fields to ByteString before anything is written.
    this.getSerializedSize();
    if((this.bitField0 & 1) == 1) {
      output.writeBytes(1, this.getNameBytes());
    }

    if((this.bitField0 & 2) == 2) {
      output.writeInt32(2, this.priority);
    }

    if((this.bitField0 & 4) == 4) {
      output.writeInt32(3, this.width);
    }

    if((this.bitField0 & 8) == 8) {
      output.writeInt32(4, this.height);
    }

    if((this.bitField0 & 16) == 16) {
      output.writeBytes(5, this.getTagBytes());
    }

    if((this.bitField0 & 32) == 32) {
      output.writeBytes(6, this.getNoteBytes());
    }

  }

  @Override
  public final int getSerializedSize() {
    // Sums only the present fields and caches the total. For example, a 3-byte name alone costs 1
    // tag byte, 1 length byte and 3 data bytes, 5 in all.
    int size = this.memoizedSerializedSize;
    if(size != -1) {
      return size;
    } else {
      size = 0;
      if((this.bitField0 & 1) == 1) {
        size = CodedOutputStream.computeBytesSize(1, this.getNameBytes()) + 0;
      }

      if((this.bitField0 & 2) == 2) {
        size += CodedOutputStream.computeInt32Size(2, this.priority);
      }

      if((this.bitField0 & 4) == 4) {
        size += CodedOutputStream.computeInt32Size(3, this.width);
      }

      if((this.bitField0 & 8) == 8) {
        size += CodedOutputStream.computeInt32Size(4, this.height);
      }

      if((this.bitField0 & 16) == 16) {
        size += CodedOutputStream.computeBytesSize(5, this.getTagBytes());
      }

      if((this.bitField0 & 32) == 32) {
        size += CodedOutputStream.computeBytesSize(6, this.getNoteBytes());
      }

      this.memoizedSerializedSize = size;
      return size;
    }
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  /**
   * Copies only the prototype's present fields into a fresh builder.
   */
  public static DetailBuilder3 newBuilder(Detail3 prototype) {
    return (new DetailBuilder3()).mergeFromDetail(prototype);
  }

  public final DetailBuilder3 toBuilder() {
    return (new DetailBuilder3()).mergeFromDetail(this);
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Gives the default instance its field defaults, since the private no-argument constructor
    // does not call initFields.
    DEFAULT_INSTANCE.initFields();
  }
}
