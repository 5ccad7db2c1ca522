/*
 * Holds a protocol-buffer response with an enum status code (field 1), a repeated string list
 * (field 2) and a message string (field 3). The stream constructor, run by StatusResponseParser4,
 * collects list entries into a growable list. Once reading ends, whether it finished or failed,
 * the list is wrapped as unmodifiable. Status and message use presence bits in bitField0_. The
 * list needs no bit, because an empty list simply writes nothing. The size and the initialization
 * check are cached after their first call.
 */
package unnamed;

import java.io.IOException;

public final class StatusResponse4 extends GeneratedMessage
  implements MessageOrBuilder
{
  public static Parser PARSER = new StatusResponseParser4();
  private static final StatusResponse4 defaultInstance = new StatusResponse4();
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  private int bitField0_;
  /**
   * Holds UNKNOWN_ERROR when field 1 is absent or carries a number that ErrorCode3 does not map.
   */
  private ErrorCode3 code_;
  /**
   * Starts as the shared EMPTY list. Parsing puts its own list here on the first entry.
   */
  private StringList items_;
  /**
   * Holds a String or a ByteString. getMessageBytes replaces a String with its encoded bytes.
   */
  private Object message_;

  static
  {
    defaultInstance.initFields();
  }

  StatusResponse4(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
  {
    this(paramCodedInputStream, paramExtensionRegistry, (byte) 0);
  }

  private StatusResponse4()
  {
    super((byte) 0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  private StatusResponse4(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry, byte paramByte)
  {
    super((byte) 0);
    try
    {
      // Local flag, separate from bitField0_. Bit 0x2 means items_ now holds a list created by
      // this parse.
      int i = 0;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      initFields();
      int j = 0;
      while (j == 0)
      {
        Throwable localThrowable;
        try
        {
          // keeps the checked exception handler below reachable
          if (false)
            throw (InvalidProtocolBufferException) null;
          int k = paramCodedInputStream.readTag();
          switch (k)
          {
          case 0:
            j = 1;
            continue;
          case 8:
          {
            // An unrecognized enum number yields null. The value is then dropped and the presence
            // bit stays clear.
            ErrorCode3 localErrorCode = ErrorCode3.forNumber(paramCodedInputStream.readEnum());
            if (localErrorCode != null)
            {
              this.bitField0_ |= 1;
              this.code_ = localErrorCode;
            }
            continue;
          }
          case 18:
            if ((i & 0x2) != 2)
            {
              // The first entry replaces the shared EMPTY list with a new list, so nothing is ever
              // added to the shared one.
              this.items_ = new ArrayStringList();
              i |= 2;
            }
            this.items_.add(paramCodedInputStream.readBytes());
            continue;
          case 26:
            // Field 3 (tag 26 = 3 << 3 | 2) uses presence bit 0x2 in bitField0_.
            this.bitField0_ |= 2;
            this.message_ = paramCodedInputStream.readBytes();
            continue;
          default:
            // Unrecognized tags go to parseUnknownField. A false return stops reading.
            if (!parseUnknownField(paramCodedInputStream, k))
              j = 1;
            continue;
          }
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
          try
          {
            // Throwing inside its own try captures the exception with the partial message
            // attached, so the list can be sealed below before the exception escapes.
            throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
          }
          catch (Throwable localThrowable1)
          {
            localThrowable = localThrowable1;
          }
        }
        catch (IOException localIOException)
        {
          try
          {
            throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
          }
          catch (Throwable localThrowable2)
          {
            localThrowable = localThrowable2;
          }
        }
        catch (Throwable localThrowable3)
        {
          // Any other failure is also held until the list is sealed.
          localThrowable = localThrowable3;
        }
        // Seals the list before the exception propagates, so the partial message never exposes a
        // mutable list.
        if ((i & 0x2) == 2)
          this.items_ = new UnmodifiableStringList(this.items_);
        throw localThrowable;
      }
      // The same sealing at normal end. If no entry was read, the shared EMPTY list stays in
      // place.
      if ((i & 0x2) == 2)
        this.items_ = new UnmodifiableStringList(this.items_);
    }
    catch (Throwable thrown)
    {
      // Throws the caught throwable unchanged without declaring it.
      throw rethrowUnchecked(thrown);
    }
  }

  private void initFields()
  {
    this.code_ = ErrorCode3.UNKNOWN_ERROR;
    this.items_ = ArrayStringList.EMPTY;
    this.message_ = "";
  }

  public static StatusResponse4 parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    // Parses the whole array through PARSER. Malformed input throws
    // InvalidProtocolBufferException.
    return (StatusResponse4)PARSER.parseFrom(paramArrayOfByte);
  }

  public final ErrorCode3 getStatus()
  {
    return this.code_;
  }

  private ByteString getMessageBytes()
  {
    Object localObject = this.message_;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.message_ = localByteString;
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

  @Override
  public final void writeTo(CodedOutputStream paramCodedOutputStream)
    throws WriteException
  {
    // Result unused. This fills the size cache before writing.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1)
      paramCodedOutputStream.writeEnum(1, this.code_.getNumber());
    // Each list entry is written with its own field-2 tag, in list order.
    for (int i = 0; i < this.items_.size(); i++)
      paramCodedOutputStream.writeBytes(2, this.items_.getByteString(i));
    if ((this.bitField0_ & 0x2) == 2)
      paramCodedOutputStream.writeBytes(3, getMessageBytes());
  }

  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    int k = this.memoizedSerializedSize;
    if (k == -1)
    {
      // The status costs its tag plus its enum number as a varint, and only when present.
      int m = (this.bitField0_ & 0x1) == 1 ? CodedOutputStream.computeEnumSize(1, this.code_.getNumber()) + 0 : 0;
      // For example, entries "a" and "bc" cost 1+1 and 1+2 bytes without tags, 5 in total. Adding
      // one tag byte each gives 7.
      for (int n = 0; n < this.items_.size(); n++)
        i += CodedOutputStream.computeBytesSizeNoTag(this.items_.getByteString(n));
      // one tag byte per list element
      k = m + i + this.items_.size() * 1;
      if ((this.bitField0_ & 0x2) == 2)
        k += CodedOutputStream.computeBytesSize(3, getMessageBytes());
      // Cached, so the list is not walked again.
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
