/*
 * Holds a protocol-buffer message with six optional fields: fixed64 start and end times (1, 2),
 * title (3) and description (4) strings, a nested FlagsMessage (5) and a fixed64 sequence (6). A
 * record comes either from the stream constructor, which SessionRecordParser calls, or from
 * SessionRecordBuilder, which writes the package-private fields directly after the builder
 * constructor returns. bitField0_ tracks presence with one bit per field in field order, and only
 * present fields are sized and written. The serialized size and the initialization check are
 * computed once and cached.
 */
package unnamed;

import java.io.IOException;

public final class SessionRecord extends GeneratedMessage
  implements MessageOrBuilder
{
  public static Parser PARSER = new SessionRecordParser();
  private static final SessionRecord defaultInstance = new SessionRecord();
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  /**
   * Bits 0x1 through 0x20 mark fields 1 through 6 as present. The field is package-private so
   * SessionRecordBuilder can set it.
   */
  int bitField0_;
  long startTime_;
  long endTime_;
  /**
   * Holds a String or a ByteString. getTitleBytes replaces a String with its encoded bytes.
   */
  Object title_;
  Object description_;
  /**
   * The default FlagsMessage instance is used when field 5 is absent.
   */
  FlagsMessage flags_;
  long sequence_;

  static
  {
    defaultInstance.initFields();
  }

  SessionRecord(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
  {
    this(paramCodedInputStream, paramExtensionRegistry, (byte) 0);
  }

  SessionRecord(AbstractBuilder paramAbstractBuilder)
  {
    this(paramAbstractBuilder, (byte) 0);
  }

  private SessionRecord(AbstractBuilder paramAbstractBuilder, byte paramByte)
  {
    // Used by SessionRecordBuilder.buildPartialMessage, which assigns every field and bitField0_
    // right after this returns.
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  private SessionRecord() {
    super((byte) 0);
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
  }

  /**
   * Shared empty instance. SessionRecordBuilder.mergeFrom skips it by identity.
   */
  public static SessionRecord getDefaultInstance()
  {
    return defaultInstance;
  }

  private SessionRecord(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry, byte paramByte)
  {
    super((byte) 0);
    try
    {
      int i = 0;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Defaults come first, so absent fields read as 0, "" or the default flags rather than null.
      initFields();
      while (i == 0)
      {
        try
        {
          try
          {
            // keeps the checked exception handler below reachable
            if (false)
              throw (InvalidProtocolBufferException) null;
            // Tags 9, 17 and 49 are the fixed64 fields 1, 2 and 6 (e.g. 17 = 2 << 3 | 1). Tags 26,
            // 34 and 42 are the length-delimited fields 3, 4 and 5.
            int j = paramCodedInputStream.readTag();
            switch (j)
            {
            case 0:
              i = 1;
              continue;
            case 9:
              this.bitField0_ |= 1;
              this.startTime_ = paramCodedInputStream.readFixed64();
              continue;
            case 17:
              this.bitField0_ |= 2;
              this.endTime_ = paramCodedInputStream.readFixed64();
              continue;
            case 26:
              this.bitField0_ |= 4;
              this.title_ = paramCodedInputStream.readBytes();
              continue;
            case 34:
              this.bitField0_ |= 8;
              this.description_ = paramCodedInputStream.readBytes();
              continue;
            case 42:
            {
              FlagsMessageBuilder builder;
              // If field 5 appears again, it is merged into the earlier value rather than
              // replacing it. The old value is kept in a builder before the next read.
              if ((this.bitField0_ & 0x10) == 16)
                builder = this.flags_.toBuilder();
              else
                builder = null;
              this.flags_ = ((FlagsMessage)paramCodedInputStream.readMessage(FlagsMessage.PARSER, paramExtensionRegistry));
              if (builder != null)
              {
                builder.mergeFrom(this.flags_);
                this.flags_ = builder.buildPartial();
              }
              this.bitField0_ |= 16;
              continue;
            }
            case 49:
              this.bitField0_ |= 32;
              this.sequence_ = paramCodedInputStream.readFixed64();
              continue;
            default:
              // Unrecognized tags go to parseUnknownField. A false return stops reading.
              if (!parseUnknownField(paramCodedInputStream, j))
                i = 1;
              continue;
            }
          }
          catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
          {
            // Attaches the fields read so far, for callers such as
            // SessionRecordBuilder.mergeFromStream.
            throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
          }
          catch (IOException localIOException)
          {
            // Wraps any other I/O failure with the partial record attached.
            throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
          }
        }
        catch (Throwable localThrowable)
        {
          throw localThrowable;
        }
      }
    }
    catch (Throwable thrown)
    {
      // Throws the caught throwable unchanged without declaring it.
      throw rethrowUnchecked(thrown);
    }
  }

  private void initFields()
  {
    this.startTime_ = 0L;
    this.endTime_ = 0L;
    this.title_ = "";
    this.description_ = "";
    this.flags_ = FlagsMessage.getDefaultInstance();
    this.sequence_ = 0L;
  }

  public static SessionRecordBuilder newBuilder()
  {
    return SessionRecordBuilder.create();
  }

  public final long getEndTime()
  {
    return this.endTime_;
  }

  public final FlagsMessage getFlags()
  {
    return this.flags_;
  }

  public final long getSequence()
  {
    return this.sequence_;
  }

  public final long getStartTime()
  {
    return this.startTime_;
  }

  private ByteString getTitleBytes()
  {
    Object localObject = this.title_;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      // Encodes the title once and caches the bytes for the size and write passes.
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.title_ = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getDescriptionBytes()
  {
    Object localObject = this.description_;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      // Encodes the description once and caches the bytes for the size and write passes.
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.description_ = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  public final boolean hasDescription()
  {
    return (this.bitField0_ & 0x8) == 8;
  }

  public final boolean hasEndTime()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  public final boolean hasFlags()
  {
    return (this.bitField0_ & 0x10) == 16;
  }

  public final boolean hasSequence()
  {
    return (this.bitField0_ & 0x20) == 32;
  }

  public final boolean hasStartTime()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  public final boolean hasTitle()
  {
    return (this.bitField0_ & 0x4) == 4;
  }

  @Override
  public final boolean isInitialized()
  {
    byte j = this.memoizedIsInitialized;
    boolean bool;
    if (j != -1)
    {
      // No required fields are checked. The first call caches 1, so the result is always true.
      bool = j == 1;
    }
    else
    {
      this.memoizedIsInitialized = 1;
      bool = true;
    }
    return bool;
  }

  @Override
  public final void writeTo(CodedOutputStream paramCodedOutputStream)
    throws WriteException
  {
    // Result unused. This fills the size cache before anything is written.
    getSerializedSize();
    // Fields are written in field order, each only when its presence bit is set, matching
    // getSerializedSize.
    if ((this.bitField0_ & 0x1) == 1)
      paramCodedOutputStream.writeFixed64(1, this.startTime_);
    if ((this.bitField0_ & 0x2) == 2)
      paramCodedOutputStream.writeFixed64(2, this.endTime_);
    if ((this.bitField0_ & 0x4) == 4)
      paramCodedOutputStream.writeBytes(3, getTitleBytes());
    if ((this.bitField0_ & 0x8) == 8)
      paramCodedOutputStream.writeBytes(4, getDescriptionBytes());
    if ((this.bitField0_ & 0x10) == 16)
      paramCodedOutputStream.writeMessage(5, this.flags_);
    if ((this.bitField0_ & 0x20) == 32)
      paramCodedOutputStream.writeFixed64(6, this.sequence_);
  }

  @Override
  public final int getSerializedSize()
  {
    int k = this.memoizedSerializedSize;
    if (k == -1)
    {
      k = 0;
      if ((this.bitField0_ & 0x1) == 1)
        k = CodedOutputStream.computeFixed64Size(1, this.startTime_) + 0;
      if ((this.bitField0_ & 0x2) == 2)
        k += CodedOutputStream.computeFixed64Size(2, this.endTime_);
      if ((this.bitField0_ & 0x4) == 4)
        k += CodedOutputStream.computeBytesSize(3, getTitleBytes());
      if ((this.bitField0_ & 0x8) == 8)
        k += CodedOutputStream.computeBytesSize(4, getDescriptionBytes());
      if ((this.bitField0_ & 0x10) == 16)
        k += CodedOutputStream.computeMessageSize(5, this.flags_);
      if ((this.bitField0_ & 0x20) == 32)
        k += CodedOutputStream.computeFixed64Size(6, this.sequence_);
      // Cached, so later calls return immediately.
      this.memoizedSerializedSize = k;
    }
    return k;
  }

  @Override
  protected final Object writeReplace()
  {
    return super.writeReplace();
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // The erased cast lets any throwable propagate unchanged.
    throw (T) thrown;
  }
}
