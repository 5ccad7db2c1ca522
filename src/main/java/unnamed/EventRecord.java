/*
 * Holds a protocol-buffer message with six optional fields: a fixed64 timestamp (1), label (2), a
 * varint duration (3), source (4), detail (5) and name (6). The stream constructor, run by
 * EventRecordParser, fills the fields and sets their presence bits. getSerializedSize and writeTo
 * emit only the fields whose bit is set. Each string field holds either a String or a ByteString.
 * The public getters decode UTF-8 lazily and cache the String, while the private byte getters
 * encode and cache the bytes. The size and the initialization check are memoized after their first
 * call.
 */
package unnamed;

import java.io.IOException;

public final class EventRecord extends GeneratedMessage implements MessageOrBuilder
{
  public static Parser PARSER = new EventRecordParser();
  private static final EventRecord defaultInstance = new EventRecord();
  /**
   * Starts at -1 here at declaration, so the constructors do not need to reset it.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Bits do not follow field numbers: 0x1 timestamp, 0x2 name (field 6), 0x4 label, 0x8 duration,
   * 0x10 source, 0x20 detail.
   */
  private int bitField0_;
  private long timestamp_;
  /**
   * Each string field holds a String once decoded, or a ByteString when read from the wire or
   * encoded for output.
   */
  private Object label_;
  private long duration_;
  private Object source_;
  private Object detail_;
  private Object name_;

  static
  {
    defaultInstance.initFields();
  }

  EventRecord(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
  {
    this(paramCodedInputStream, paramExtensionRegistry, (byte) 0);
  }

  private EventRecord()
  {
    super((byte) 0);
  }

  private EventRecord(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry, byte paramByte)
  {
    super((byte) 0);
    try
    {
      // Defaults come first, so absent string fields read as "" rather than null.
      initFields();
      int i = 0;
      while (i == 0)
      {
        try
        {
          try
          {
            // keeps the checked exception handler below reachable
            if (false)
              throw (InvalidProtocolBufferException) null;
            // Each tag packs the field number and wire type. For example, 24 = 3 << 3 | 0 is a
            // varint and 50 = 6 << 3 | 2 is length-delimited.
            int j = paramCodedInputStream.readTag();
            switch (j)
            {
            case 0:
              i = 1;
              continue;
            case 9:
              this.bitField0_ |= 1;
              this.timestamp_ = paramCodedInputStream.readFixed64();
              continue;
            case 18:
              this.bitField0_ |= 4;
              this.label_ = paramCodedInputStream.readBytes();
              continue;
            // Duration is read as a varint, not as fixed64, so small values take fewer bytes.
            case 24:
              this.bitField0_ |= 8;
              this.duration_ = paramCodedInputStream.readInt64();
              continue;
            case 34:
              this.bitField0_ |= 0x10;
              this.source_ = paramCodedInputStream.readBytes();
              continue;
            case 42:
              this.bitField0_ |= 0x20;
              this.detail_ = paramCodedInputStream.readBytes();
              continue;
            // Field 6 maps to presence bit 0x2.
            case 50:
              this.bitField0_ |= 2;
              this.name_ = paramCodedInputStream.readBytes();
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
            // Attaches the partly read record to the exception.
            throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
          }
          catch (IOException localIOException)
          {
            // Wraps any other I/O failure the same way, with the partial record attached.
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
      // Throws the caught throwable unchanged even though this constructor declares no checked
      // exceptions.
      throw rethrowUnchecked(thrown);
    }
  }

  private void initFields()
  {
    this.timestamp_ = 0L;
    this.name_ = "";
    this.label_ = "";
    this.duration_ = 0L;
    this.source_ = "";
    this.detail_ = "";
  }

  /**
   * Parses the whole array through PARSER. Malformed input throws InvalidProtocolBufferException.
   */
  public static EventRecord parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return (EventRecord)PARSER.parseFrom(paramArrayOfByte);
  }

  public final String getLabel()
  {
    Object localObject = this.label_;
    String str;
    if ((localObject instanceof String))
    {
      str = (String)localObject;
    }
    else
    {
      // Bytes from the wire are decoded on every call until they prove to be valid UTF-8. Only
      // then is the String cached, so invalid bytes stay intact for reserialization.
      ByteString localByteString = (ByteString)localObject;
      str = localByteString.toStringUtf8();
      if (localByteString.isValidUtf8())
        this.label_ = str;
    }
    return str;
  }

  private ByteString getLabelBytes()
  {
    Object localObject = this.label_;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      // Works as the reverse cache: a String is encoded once and replaced by its bytes, so the
      // next getLabel call decodes them again.
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.label_ = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getNameBytes()
  {
    Object localObject = this.name_;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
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
  public final boolean isInitialized()
  {
    byte j = this.memoizedIsInitialized;
    boolean bool;
    if (j != -1)
    {
      bool = j == 1;
    }
    else
    {
      // No required fields are checked. The first call caches 1, so the result is always true.
      this.memoizedIsInitialized = 1;
      bool = true;
    }
    return bool;
  }

  public final String getName()
  {
    Object localObject = this.name_;
    String str;
    if ((localObject instanceof String))
    {
      str = (String)localObject;
    }
    else
    {
      ByteString localByteString = (ByteString)localObject;
      str = localByteString.toStringUtf8();
      // Caches the decoded name only when the bytes are valid UTF-8, as getLabel does.
      if (localByteString.isValidUtf8())
        this.name_ = str;
    }
    return str;
  }

  public final long getTimestamp()
  {
    return this.timestamp_;
  }

  public final String getSource()
  {
    Object localObject = this.source_;
    String str;
    if ((localObject instanceof String))
    {
      str = (String)localObject;
    }
    else
    {
      ByteString localByteString = (ByteString)localObject;
      str = localByteString.toStringUtf8();
      // Caches the decoded source only when the bytes are valid UTF-8.
      if (localByteString.isValidUtf8())
        this.source_ = str;
    }
    return str;
  }

  private ByteString getSourceBytes()
  {
    Object localObject = this.source_;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.source_ = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  @Override
  public final void writeTo(CodedOutputStream paramCodedOutputStream)
    throws WriteException
  {
    // Result unused. This call fills the size cache before writing.
    getSerializedSize();
    // Fields are written in field-number order, each only if its presence bit is set.
    if ((this.bitField0_ & 0x1) == 1)
      paramCodedOutputStream.writeFixed64(1, this.timestamp_);
    if ((this.bitField0_ & 0x4) == 4)
      paramCodedOutputStream.writeBytes(2, getLabelBytes());
    if ((this.bitField0_ & 0x8) == 8)
      paramCodedOutputStream.writeInt64(3, this.duration_);
    if ((this.bitField0_ & 0x10) == 16)
      paramCodedOutputStream.writeBytes(4, getSourceBytes());
    if ((this.bitField0_ & 0x20) == 32)
      paramCodedOutputStream.writeBytes(5, getDetailBytes());
    if ((this.bitField0_ & 0x2) == 2)
      paramCodedOutputStream.writeBytes(6, getNameBytes());
  }

  /**
   * The item's text as the spot screen shows it (field 5).
   */
  public final String getDescription()
  {
    Object localObject = this.detail_;
    String str;
    if ((localObject instanceof String))
    {
      str = (String)localObject;
    }
    else
    {
      ByteString localByteString = (ByteString)localObject;
      // Caches the decoded String only when the bytes are valid UTF-8, so invalid input is decoded
      // again on the next call.
      str = localByteString.toStringUtf8();
      if (localByteString.isValidUtf8())
        this.detail_ = str;
    }
    return str;
  }

  private ByteString getDetailBytes()
  {
    Object localObject = this.detail_;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      // Replaces the String with its encoded bytes, so size and write calls encode it only once.
      this.detail_ = localByteString;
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
    // -1 means the size has not been computed yet.
    int k = this.memoizedSerializedSize;
    if (k == -1)
    {
      k = 0;
      if ((this.bitField0_ & 0x1) == 1)
        k = CodedOutputStream.computeFixed64Size(1, this.timestamp_) + 0;
      if ((this.bitField0_ & 0x4) == 4)
        k += CodedOutputStream.computeBytesSize(2, getLabelBytes());
      if ((this.bitField0_ & 0x8) == 8)
        k += CodedOutputStream.computeInt64Size(3, this.duration_);
      if ((this.bitField0_ & 0x10) == 16)
        k += CodedOutputStream.computeBytesSize(4, getSourceBytes());
      if ((this.bitField0_ & 0x20) == 32)
        k += CodedOutputStream.computeBytesSize(5, getDetailBytes());
      if ((this.bitField0_ & 0x2) == 2)
        k += CodedOutputStream.computeBytesSize(6, getNameBytes());
      // Cached, so the fields are not walked again.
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
