/*
 * Accumulates SessionRecord field values and presence bits, then copies them into a new record
 * through buildPartialMessage or build. mergeFrom copies only the fields a source record marks as
 * present, and it merges nested flags. mergeFromStream parses a record from a stream and merges
 * it; on failure it merges whatever was read before rethrowing. clear resets every field and drops
 * all presence bits. clone and the copy methods create a new builder from a snapshot of this one.
 */
package unnamed;

public final class SessionRecordBuilder extends AbstractBuilder
  implements MessageOrBuilder
{
  /**
   * Uses the same bit layout as SessionRecord.bitField0_, from 0x1 for the start time to 0x20 for
   * the sequence.
   */
  private int bitField0_;
  private long startTime_;
  private long endTime_;
  private long sequence_;
  private Object title_;
  private Object description_;
  private FlagsMessage flags_;

  static SessionRecordBuilder create()
  {
    return new SessionRecordBuilder();
  }

  @Override
  public final BaseBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
  {
    return mergeFromStream(paramCodedInputStream, paramExtensionRegistry);
  }

  public final AbstractBuilder copyBuilder()
  {
    return copyInternal();
  }

  @Override
  public final Object clone()
  {
    return copyInternal();
  }

  @Override
  public final AbstractBuilder clear()
  {
    super.clear();
    this.startTime_ = 0L;
    // -2 is ~0x1, so this clears only the start-time bit. The masks that follow (-3, -5, -9, -17,
    // -33) clear 0x2 through 0x20 in turn.
    this.bitField0_ &= -2;
    this.endTime_ = 0L;
    this.bitField0_ &= -3;
    this.title_ = "";
    this.bitField0_ &= -5;
    this.description_ = "";
    this.bitField0_ &= -9;
    this.flags_ = FlagsMessage.getDefaultInstance();
    this.bitField0_ &= -17;
    this.sequence_ = 0L;
    this.bitField0_ &= -33;
    return this;
  }

  public final BaseBuilder cloneBuilder()
  {
    return copyInternal();
  }

  public final Message buildPartial()
  {
    return buildPartialMessage();
  }

  SessionRecordBuilder()
  {
    // Object fields start at "" and the default flags so that a built record never holds null. The
    // long fields are already 0.
    this.title_ = "";
    this.description_ = "";
    this.flags_ = FlagsMessage.getDefaultInstance();
  }

  private SessionRecordBuilder copyInternal()
  {
    // Copies through a built snapshot and mergeFrom, so the copy gets only the fields marked
    // present. Absent fields keep the new builder's defaults.
    return new SessionRecordBuilder().mergeFrom(buildPartialMessage());
  }

  public final SessionRecord build()
  {
    SessionRecord localSessionRecord = buildPartialMessage();
    // SessionRecord.isInitialized always returns true, so this check never throws for a record
    // built here.
    if (!localSessionRecord.isInitialized())
      throw newUninitializedMessageException((Message) localSessionRecord);
    return localSessionRecord;
  }

  public SessionRecord buildPartialMessage()
  {
    SessionRecord localSessionRecord = new SessionRecord(this);
    int k = this.bitField0_;
    // Every value is copied, but the presence bits are copied one by one. For example, after
    // setTitle and setSequence, bitField0_ = 0x24 and the record gets 0x24.
    int i = 0;
    if ((k & 0x1) == 1)
      i = 1;
    localSessionRecord.startTime_ = this.startTime_;
    if ((k & 0x2) == 2)
      i |= 0x2;
    localSessionRecord.endTime_ = this.endTime_;
    if ((k & 0x4) == 4)
      i |= 0x4;
    // The title reference is copied as is, whether it holds a String or a ByteString.
    localSessionRecord.title_ = this.title_;
    if ((k & 0x8) == 8)
      i |= 0x8;
    localSessionRecord.description_ = this.description_;
    if ((k & 0x10) == 16)
      i |= 0x10;
    localSessionRecord.flags_ = this.flags_;
    int m = (k & 0x20) == 32 ? i | 0x20 : i;
    localSessionRecord.sequence_ = this.sequence_;
    localSessionRecord.bitField0_ = m;
    return localSessionRecord;
  }

  private SessionRecordBuilder mergeFrom(SessionRecord paramSessionRecord)
  {
    // The shared default instance has nothing set, so it is skipped by identity.
    if (paramSessionRecord != SessionRecord.getDefaultInstance())
    {
      if (paramSessionRecord.hasStartTime())
        setStartTime(paramSessionRecord.getStartTime());
      if (paramSessionRecord.hasEndTime())
        setEndTime(paramSessionRecord.getEndTime());
      if (paramSessionRecord.hasTitle())
      {
        this.bitField0_ |= 4;
        // Reads the raw field rather than a getter, so no UTF-8 decoding happens during the merge.
        this.title_ = paramSessionRecord.title_;
      }
      if (paramSessionRecord.hasDescription())
      {
        this.bitField0_ |= 8;
        this.description_ = paramSessionRecord.description_;
      }
      if (paramSessionRecord.hasFlags())
      {
        FlagsMessage localFlagsMessage = paramSessionRecord.getFlags();
        // When both sides hold flags and the current ones are not the default, the incoming flags
        // are merged in. Otherwise the incoming message replaces the current one.
        if (((this.bitField0_ & 0x10) == 16) && (this.flags_ != FlagsMessage.getDefaultInstance()))
          this.flags_ = FlagsMessage.newBuilder(this.flags_).mergeFrom(localFlagsMessage).buildPartial();
        else
          this.flags_ = localFlagsMessage;
        this.bitField0_ |= 16;
      }
      if (paramSessionRecord.hasSequence())
        setSequence(paramSessionRecord.getSequence());
    }
    return this;
  }

  @Override
  public final boolean isInitialized()
  {
    // There are no required fields, so the builder is always ready to build.
    return true;
  }

  private SessionRecordBuilder mergeFromStream(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
  {
    try
    {
      SessionRecord localPartialRecord = null;
      SessionRecord localSessionRecord;
      try
      {
        try
        {
          // keeps the checked exception handler below reachable
          if (false)
            throw (InvalidProtocolBufferException) null;
          // Returns the record or throws. Initialization is not checked here.
          localSessionRecord = (SessionRecord)SessionRecord.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistry);
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
          // Keeps the fields read before the failure.
          localPartialRecord = (SessionRecord)localInvalidProtocolBufferException.getUnfinishedMessage();
          throw localInvalidProtocolBufferException;
        }
      }
      catch (Throwable localThrowable)
      {
        if (localPartialRecord != null)
          mergeFrom(localPartialRecord);
        throw localThrowable;
      }
      if (localSessionRecord != null)
        mergeFrom(localSessionRecord);
      return this;
    }
    catch (Throwable thrown)
    {
      throw rethrowUnchecked(thrown);
    }
  }

  public final SessionRecordBuilder setStartTime(long paramLong)
  {
    this.bitField0_ |= 1;
    this.startTime_ = paramLong;
    return this;
  }

  public final SessionRecordBuilder setEndTime(long paramLong)
  {
    this.bitField0_ |= 2;
    this.endTime_ = paramLong;
    return this;
  }

  public final SessionRecordBuilder setTitle(String paramString)
  {
    // A null value throws NullPointerException and leaves the builder unchanged.
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 4;
    this.title_ = paramString;
    return this;
  }

  public final SessionRecordBuilder setDescription(String paramString)
  {
    // A null value throws NullPointerException and leaves the builder unchanged.
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 8;
    this.description_ = paramString;
    return this;
  }

  public final SessionRecordBuilder setSequence(long paramLong)
  {
    // Sets bit 0x20 even for a value of 0, so a sequence of 0 is still written.
    this.bitField0_ |= 32;
    this.sequence_ = paramLong;
    return this;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // The erased cast lets any throwable propagate unchanged.
    throw (T) thrown;
  }
}
