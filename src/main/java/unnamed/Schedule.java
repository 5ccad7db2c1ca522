/*
 * Holds a message with an optional SegmentMode and an optional text data field, tracked by
 * presence bits 1 and 2 in bitField0. The stream constructor reads tagged fields until the input
 * ends, ignoring mode numbers that SegmentMode.forNumber does not map. Data is kept as a String or
 * a ByteString and converted to bytes lazily when sized or written. Size and initialization
 * results are memoized, with -1 as the not-yet-computed mark.
 */
package unnamed;

import java.io.IOException;

public final class Schedule extends GeneratedMessage implements MessageOrBuilder {
  /**
   * Parser instance that builds Schedule messages.
   */
  public static Parser PARSER = new SegmentParser();
  private static final Schedule DEFAULT_INSTANCE = new Schedule();
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  int bitField0;
  SegmentMode mode;
  Object data;

  Schedule(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    this(input, extensionRegistry, (byte)0);
  }

  Schedule(AbstractBuilder builder) {
    this(builder, (byte)0);
  }

  /**
   * Sets only the memos; mode, data and bitField0 keep their Java defaults, so mode is null until
   * it is assigned.
   */
  private Schedule(AbstractBuilder builder, byte _nothing) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  private Schedule() {
    super((byte)0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  public static Schedule getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private Schedule(CodedInputStream input, ExtensionRegistry extensionRegistry, byte _nothing) {
    super((byte)0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Defaults come first, so absent fields read as ALPHANUMERIC and an empty string.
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
            // Tag 8 is field 1 as a varint; a number that forNumber does not know leaves mode at
            // ALPHANUMERIC with bit 1 clear.
            case 8:
              SegmentMode segmentMode = SegmentMode.forNumber(input.readEnum());
              if(segmentMode != null) {
                this.bitField0 |= 1;
                this.mode = segmentMode;
              }
              break;
            // Tag 18 is field 2, length-delimited, and its bytes stay undecoded.
            case 18:
              this.bitField0 |= 2;
              this.data = input.readBytes();
              break;
            default:
              // A false return from parseUnknownField ends the loop, just as tag 0 does.
              if(!this.parseUnknownField(input, wireTag)) {
                mutable_bitField0_ = true;
              }
          }
        } catch (InvalidProtocolBufferException parseException) {
          throw parseException.setUnfinishedMessage(this);
        } catch (IOException ioException) {
          throw (new InvalidProtocolBufferException(ioException.getMessage())).setUnfinishedMessage(this);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }

  }

  public final boolean hasMode() {
    return (this.bitField0 & 1) == 1;
  }

  public final SegmentMode getMode() {
    return this.mode;
  }

  public final boolean hasData() {
    return (this.bitField0 & 2) == 2;
  }

  /**
   * Encodes a String once and stores the ByteString back for later sizing and writing.
   */
  private ByteString getDataBytes() {
    Object ref = this.data;
    if(ref instanceof String) {
      ByteString b = ByteString.fromString((String)ref);
      this.data = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private void initFields() {
    this.mode = SegmentMode.ALPHANUMERIC;
    this.data = "";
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

  @Override
  public final void writeTo(CodedOutputStream output) throws WriteException {
    // Fills the size memo and converts data to bytes before writing.
    this.getSerializedSize();
    if((this.bitField0 & 1) == 1) {
      output.writeEnum(1, this.mode.getNumber());
    }

    if((this.bitField0 & 2) == 2) {
      output.writeBytes(2, this.getDataBytes());
    }

  }

  @Override
  public final int getSerializedSize() {
    // For example, 4 bytes of data alone cost 1 tag byte, 1 length byte and 4 data bytes, 6 in
    // all.
    int size = this.memoizedSerializedSize;
    if(size != -1) {
      return size;
    } else {
      size = 0;
      if((this.bitField0 & 1) == 1) {
        size = CodedOutputStream.computeEnumSize(1, this.mode.getNumber()) + 0;
      }

      if((this.bitField0 & 2) == 2) {
        size += CodedOutputStream.computeBytesSize(2, this.getDataBytes());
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
   * Copies the present fields into a new ScheduleBuilder.
   */
  public static ScheduleBuilder newBuilder(Schedule prototype) {
    return (new ScheduleBuilder()).mergeFromSchedule(prototype);
  }

  public final ScheduleBuilder toBuilder() {
    return (new ScheduleBuilder()).mergeFromSchedule(this);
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
