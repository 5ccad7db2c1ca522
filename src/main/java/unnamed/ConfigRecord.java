/*
 * Holds a protocol-buffer message with four optional fields: a fixed64 version (field 1), a name
 * string (2), a nested FlagsMessage (3) and a fixed64 update time (4). The stream constructor,
 * called by ConfigRecordParser, reads tags until end of input and records each field it sees as a
 * bit in bitField0_. getSerializedSize and writeTo handle only the fields whose bit is set, in
 * field-number order. The name is held as either a String or a ByteString and is encoded to bytes
 * on demand. The serialized size and the initialization check are computed once and cached.
 */
package unnamed;

import java.io.IOException;

public final class ConfigRecord extends GeneratedMessage
  implements MessageOrBuilder
{
  /**
   * Shared parser. Its parsePartialFrom runs the stream constructor below.
   */
  public static Parser PARSER = new ConfigRecordParser();
  /**
   * Empty default instance. The static block below fills its fields through initFields.
   */
  private static final ConfigRecord defaultInstance = new ConfigRecord();
  /**
   * -1 means not yet checked. isInitialized stores 1 here on its first call.
   */
  private byte memoizedIsInitialized;
  /**
   * -1 means not yet computed. getSerializedSize caches the byte count here.
   */
  private int memoizedSerializedSize;
  /**
   * Presence bits: 0x1 version, 0x2 name, 0x4 config and 0x8 updatedAt.
   */
  int bitField0_;
  long version_;
  /**
   * Holds either a String or the ByteString read from the wire. getNameBytes replaces a String
   * with its encoded bytes.
   */
  Object name_;
  FlagsMessage config_;
  long updatedAt_;

  static
  {
    defaultInstance.initFields();
  }

  ConfigRecord(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
  {
    this(paramCodedInputStream, paramExtensionRegistry, (byte) 0);
  }

  ConfigRecord(AbstractBuilder paramAbstractBuilder)
  {
    this(paramAbstractBuilder, (byte) 0);
  }

  private ConfigRecord(AbstractBuilder paramAbstractBuilder, byte paramByte)
  {
    // Only resets the two memo fields. Field values and bitField0_ are not initialized here.
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  private ConfigRecord() {
    super((byte) 0);
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
  }

  public static ConfigRecord getDefaultInstance()
  {
    return defaultInstance;
  }

  private ConfigRecord(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry, byte paramByte)
  {
    super((byte) 0);
    try
    {
      int i = 0;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Defaults are set before reading, so fields missing from the input hold "" or the default
      // FlagsMessage rather than null.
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
            // A tag is the field number shifted left by 3 bits, plus the wire type. A tag of 0
            // means end of input.
            int j = paramCodedInputStream.readTag();
            switch (j)
            {
            case 0:
              i = 1;
              continue;
            // 9 = 1 << 3 | 1, which is field 1 as a fixed 64-bit value.
            case 9:
              this.bitField0_ |= 1;
              this.version_ = paramCodedInputStream.readFixed64();
              continue;
            // 18 = 2 << 3 | 2, which is field 2 as length-delimited. It is kept as a ByteString
            // until it is needed.
            case 18:
              this.bitField0_ |= 2;
              this.name_ = paramCodedInputStream.readBytes();
              continue;
            case 26:
            {
              FlagsMessageBuilder builder;
              // If field 3 was already read, the new value is merged into the earlier one instead
              // of replacing it. The earlier value is turned into a builder before the next read
              // overwrites config_.
              if ((this.bitField0_ & 0x4) == 4)
                builder = this.config_.toBuilder();
              else
                builder = null;
              this.config_ = ((FlagsMessage)paramCodedInputStream.readMessage(FlagsMessage.PARSER, paramExtensionRegistry));
              if (builder != null)
              {
                builder.mergeFrom(this.config_);
                this.config_ = builder.buildPartial();
              }
              this.bitField0_ |= 4;
              continue;
            }
            // 33 = 4 << 3 | 1, which is field 4 as a fixed 64-bit value.
            case 33:
              this.bitField0_ |= 8;
              this.updatedAt_ = paramCodedInputStream.readFixed64();
              continue;
            default:
              // Unrecognized tags go to parseUnknownField. A false return ends the loop.
              if (!parseUnknownField(paramCodedInputStream, j))
                i = 1;
              continue;
            }
          }
          catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
          {
            // Attaches the fields read so far, so a caller can recover the partial message.
            throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
          }
          catch (IOException localIOException)
          {
            // Any other I/O failure is wrapped in the same way and keeps the partial message.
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
      // Lets checked exceptions leave a constructor that declares none.
      throw rethrowUnchecked(thrown);
    }
  }

  private void initFields()
  {
    this.version_ = 0L;
    this.name_ = "";
    // Using the default FlagsMessage instead of null means getConfig never returns null when field
    // 3 is absent.
    this.config_ = FlagsMessage.getDefaultInstance();
    this.updatedAt_ = 0L;
  }

  public static ConfigRecordBuilder newBuilder()
  {
    return ConfigRecordBuilder.create();
  }

  public final FlagsMessage getConfig()
  {
    return this.config_;
  }

  public final long getUpdatedAt()
  {
    return this.updatedAt_;
  }

  public final long getVersion()
  {
    return this.version_;
  }

  public final boolean hasConfig()
  {
    return (this.bitField0_ & 0x4) == 4;
  }

  public final boolean hasName()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  public final boolean hasUpdatedAt()
  {
    return (this.bitField0_ & 0x8) == 8;
  }

  public final boolean hasVersion()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  @Override
  public final boolean isInitialized()
  {
    // No required fields are checked. The first call caches 1, so every call returns true.
    byte j = this.memoizedIsInitialized;
    boolean bool;
    if (j != -1)
    {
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
    // Computes and caches the total size first. The returned value is not used here.
    getSerializedSize();
    // Each field is written only when its presence bit is set, in field-number order, matching
    // getSerializedSize.
    if ((this.bitField0_ & 0x1) == 1)
      paramCodedOutputStream.writeFixed64(1, this.version_);
    if ((this.bitField0_ & 0x2) == 2)
      paramCodedOutputStream.writeBytes(2, getNameBytes());
    if ((this.bitField0_ & 0x4) == 4)
      paramCodedOutputStream.writeMessage(3, this.config_);
    if ((this.bitField0_ & 0x8) == 8)
      paramCodedOutputStream.writeFixed64(4, this.updatedAt_);
  }

  private ByteString getNameBytes()
  {
    Object localObject = this.name_;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      // Encodes the name once and caches the ByteString in name_, so later size and write calls
      // reuse it.
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.name_ = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  @Override
  public final int getSerializedSize()
  {
    int k = this.memoizedSerializedSize;
    if (k == -1)
    {
      k = 0;
      if ((this.bitField0_ & 0x1) == 1)
        k = CodedOutputStream.computeFixed64Size(1, this.version_) + 0;
      if ((this.bitField0_ & 0x2) == 2)
        k += CodedOutputStream.computeBytesSize(2, getNameBytes());
      if ((this.bitField0_ & 0x4) == 4)
        k += CodedOutputStream.computeMessageSize(3, this.config_);
      if ((this.bitField0_ & 0x8) == 8)
        k += CodedOutputStream.computeFixed64Size(4, this.updatedAt_);
      // Stored once and never recomputed by later calls.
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
    // The cast to T is erased, so the original throwable propagates unchanged and the declared
    // return is never reached.
    throw (T) thrown;
  }
}
