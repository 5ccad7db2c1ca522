/*
 * Holds a record of 27 optional fields and converts it to and from a tag-based wire format. The
 * reading constructor walks the input tag by tag, stores each value and sets that field's presence
 * bit in bitField0; the has methods test those bits, and getSerializedSize and writeTo emit only
 * fields whose bit is set. Text fields are stored as String or ByteString and switch form lazily,
 * caching the form last asked for. A repeated nested-message tag merges into the earlier value,
 * while other fields take the last value read. Memoizes the size and initialized check, with -1
 * meaning not yet computed.
 */
package unnamed;

import java.io.IOException;

/**
 * Instances come from the reading constructor, from a builder through
 * MessageProto(AbstractBuilder), or once as the shared default instance.
 */
public final class MessageProto extends GeneratedMessage
    implements MessageOrBuilder {
  /**
   * Entry point for MessageParser; the trailing (byte)0 only selects the private overload and is
   * never read there.
   */
  MessageProto(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
    throws InvalidProtocolBufferException
  {
    this(paramCodedInputStream, paramExtensionRegistry, (byte)0);
  }

  /**
   * Reads until tag 0 or until parseUnknownField declines a tag. Fields that never appear keep the
   * defaults from initFields and their bits stay clear, so has returns false for them.
   */
  private MessageProto(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry, byte paramByte)
    throws InvalidProtocolBufferException
  {
    super((byte)0);
    // -1 marks both memo values as not yet computed; isInitialized and getSerializedSize fill them
    // on first use.
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Defaults go in before reading so that a field absent from the input still gives its getter a
    // non-null value.
    initFields();
    // i is the stop flag: 0 keeps the loop going, 1 ends it.
    int i = 0;
    try
    {
      // Each tag is (field number << 3) | wire type; tag 0 marks the end of the input.
      while (i == 0)
      {
        int j = paramCodedInputStream.readTag();
        switch (j)
        {
        // An empty input lands here on the first read, leaving every field at its default and
        // bitField0 at 0.
        case 0:
          i = 1;
          break;
        // Field 1 with wire type 2 (length-delimited): 1 * 8 + 2 = 10.
        case 10:
        {
          RecordBuilder3 localBuilder1 = null;
          // A header read earlier is turned into a builder so this occurrence is merged into it
          // rather than replacing it; on a first occurrence localBuilder1 stays null and the value
          // is stored as read.
          if ((0x1 & this.bitField0) == 1)
            localBuilder1 = this.header.toBuilder();
          this.header = ((CardRecord)paramCodedInputStream.readMessage(CardRecord.PARSER, paramExtensionRegistry));
          if (localBuilder1 != null)
          {
            localBuilder1.mergeFrom(this.header);
            this.header = localBuilder1.build();
          }
          // The bit is set only after the merge, so the check above sees earlier occurrences and
          // never this one.
          this.bitField0 = (0x1 | this.bitField0);
          break;
        }
        // Text fields keep the raw ByteString from readBytes and leave UTF-8 decoding to the
        // getters; a repeated tag simply overwrites the earlier bytes. Field 2: 2 * 8 + 2 = 18.
        case 18:
          this.bitField0 = (0x4 | this.bitField0);
          this.name = paramCodedInputStream.readBytes();
          break;
        case 26:
          this.bitField0 = (0x8 | this.bitField0);
          this.label = paramCodedInputStream.readBytes();
          break;
        case 34:
          this.bitField0 = (0x10 | this.bitField0);
          this.note = paramCodedInputStream.readBytes();
          break;
        case 42:
          this.bitField0 = (0x20 | this.bitField0);
          this.tag = paramCodedInputStream.readBytes();
          break;
        case 50:
          this.bitField0 = (0x40 | this.bitField0);
          this.owner = paramCodedInputStream.readBytes();
          break;
        case 58:
          this.bitField0 = (0x80 | this.bitField0);
          this.region = paramCodedInputStream.readBytes();
          break;
        case 66:
          this.bitField0 = (0x100 | this.bitField0);
          this.source = paramCodedInputStream.readBytes();
          break;
        // Same merge-on-repeat pattern as header, for field 9 (9 * 8 + 2 = 74), but the merged
        // profile is finished with buildPartial.
        case 74:
        {
          ProfileBuilder3 localProfileBuilder = null;
          if ((0x200 & this.bitField0) == 512)
            localProfileBuilder = this.profile.toBuilder();
          this.profile = ((Profile4)paramCodedInputStream.readMessage(Profile4.parser, paramExtensionRegistry));
          if (localProfileBuilder != null)
          {
            localProfileBuilder.mergeFrom(this.profile);
            this.profile = localProfileBuilder.buildPartial();
          }
          this.bitField0 = (0x200 | this.bitField0);
          break;
        }
        // Field 10: 10 * 8 + 2 = 82. firstDate and secondDate share CardDate.PARSER but keep
        // separate bits, 0x400 and 0x800, so each merges only with its own earlier value.
        case 82:
        {
          CardDateBuilder localBuilder2 = null;
          if ((0x400 & this.bitField0) == 1024)
            localBuilder2 = this.firstDate.toBuilder();
          this.firstDate = ((CardDate)paramCodedInputStream.readMessage(CardDate.PARSER, paramExtensionRegistry));
          if (localBuilder2 != null)
          {
            localBuilder2.mergeFrom(this.firstDate);
            this.firstDate = localBuilder2.build();
          }
          this.bitField0 = (0x400 | this.bitField0);
          break;
        }
        case 90:
        {
          CardDateBuilder localBuilder3 = null;
          if ((0x800 & this.bitField0) == 2048)
            localBuilder3 = this.secondDate.toBuilder();
          this.secondDate = ((CardDate)paramCodedInputStream.readMessage(CardDate.PARSER, paramExtensionRegistry));
          if (localBuilder3 != null)
          {
            localBuilder3.mergeFrom(this.secondDate);
            this.secondDate = localBuilder3.build();
          }
          this.bitField0 = (0x800 | this.bitField0);
          break;
        }
        case 98:
          this.bitField0 = (0x1000 | this.bitField0);
          this.comment = paramCodedInputStream.readBytes();
          break;
        // The cases go from field 12 (tag 98) to field 14 (14 * 8 + 2 = 114), so tag 106 for field
        // 13 reaches the default branch.
        case 114:
        {
          ScheduleBuilder localBuilder4 = null;
          if ((0x2000 & this.bitField0) == 8192)
            localBuilder4 = this.schedule.toBuilder();
          this.schedule = ((Schedule)paramCodedInputStream.readMessage(Schedule.PARSER, paramExtensionRegistry));
          if (localBuilder4 != null)
          {
            localBuilder4.mergeFrom(this.schedule);
            this.schedule = localBuilder4.build();
          }
          this.bitField0 = (0x2000 | this.bitField0);
          break;
        }
        // The earlier quota is merged through mergeFromBarcode and the result finished with
        // buildPartial.
        case 122:
        {
          QuotaBuilder localBuilder5 = null;
          if ((0x4000 & this.bitField0) == 16384)
            localBuilder5 = this.quota.toBuilder();
          this.quota = ((Quota)paramCodedInputStream.readMessage(Quota.PARSER, paramExtensionRegistry));
          if (localBuilder5 != null)
          {
            localBuilder5.mergeFromBarcode(this.quota);
            this.quota = localBuilder5.buildPartial();
          }
          this.bitField0 = (0x4000 | this.bitField0);
          break;
        }
        // Field 16 as a varint: 16 * 8 + 0 = 128, the first tag too large for one varint byte.
        // Unlike the messages, a repeated long simply replaces the earlier value.
        case 128:
          this.bitField0 = (0x8000 | this.bitField0);
          this.firstValue = paramCodedInputStream.readInt64();
          break;
        case 136:
          this.bitField0 = (0x10000 | this.bitField0);
          this.secondValue = paramCodedInputStream.readInt64();
          break;
        case 144:
          this.bitField0 = (0x20000 | this.bitField0);
          this.thirdValue = paramCodedInputStream.readInt64();
          break;
        case 152:
        {
          // readEnum consumes the number before the lookup. When forNumber returns null for an
          // unmapped number, nothing is stored and the bit is left as it was, so an earlier valid
          // value survives and the unmapped number is dropped.
          PaymentSource localPaymentSource = PaymentSource.forNumber(paramCodedInputStream.readEnum());
          if (localPaymentSource != null)
          {
            this.bitField0 = (0x40000 | this.bitField0);
            this.paymentSource = localPaymentSource;
          }
          break;
        }
        case 160:
        {
          // Same unmapped-number rule as paymentSource, for field 20 (20 * 8 = 160).
          RedemptionMethod localRedemptionMethod = RedemptionMethod.forNumber(paramCodedInputStream.readEnum());
          if (localRedemptionMethod != null)
          {
            this.bitField0 = (0x80000 | this.bitField0);
            this.redemptionMethod = localRedemptionMethod;
          }
          break;
        }
        case 168:
          this.bitField0 = (0x100000 | this.bitField0);
          this.flag = paramCodedInputStream.readBool();
          break;
        case 176:
        {
          // Same rule again for voucherState, field 22 (22 * 8 = 176).
          VoucherState localVoucherState = VoucherState.forNumber(paramCodedInputStream.readEnum());
          if (localVoucherState != null)
          {
            this.bitField0 = (0x200000 | this.bitField0);
            this.voucherState = localVoucherState;
          }
          break;
        }
        // Field 23, text: 23 * 8 + 2 = 186.
        case 186:
          this.bitField0 = (0x400000 | this.bitField0);
          this.reason = paramCodedInputStream.readBytes();
          break;
        // Field 24 (24 * 8 + 2 = 194) merges into an earlier keyValue the way header does.
        case 194:
        {
          KeyValueBuilder2 localKeyValueBuilder = null;
          if ((0x800000 & this.bitField0) == 8388608)
            localKeyValueBuilder = this.keyValue.toBuilder();
          this.keyValue = ((KeyValue3)paramCodedInputStream.readMessage(KeyValue3.PARSER, paramExtensionRegistry));
          if (localKeyValueBuilder != null)
          {
            localKeyValueBuilder.mergeFrom(this.keyValue);
            this.keyValue = localKeyValueBuilder.build();
          }
          this.bitField0 = (0x800000 | this.bitField0);
          break;
        }
        // Field 25 as a varint: 25 * 8 = 200.
        case 200:
          this.bitField0 = (0x1000000 | this.bitField0);
          this.count = paramCodedInputStream.readInt32();
          break;
        case 210:
          this.bitField0 = (0x2000000 | this.bitField0);
          this.hint = paramCodedInputStream.readBytes();
          break;
        // itemStatus is field 27 (27 * 8 + 2 = 218) yet owns bit 0x2, between header and name, so
        // bit positions do not follow field numbers here.
        case 218:
        {
          ItemStatusBuilder localItemStatusBuilder = null;
          if ((0x2 & this.bitField0) == 2)
            localItemStatusBuilder = this.itemStatus.toBuilder();
          this.itemStatus = ((ItemStatus)paramCodedInputStream.readMessage(ItemStatus.PARSER, paramExtensionRegistry));
          if (localItemStatusBuilder != null)
          {
            localItemStatusBuilder.mergeFrom(this.itemStatus);
            this.itemStatus = localItemStatusBuilder.buildPartial();
          }
          this.bitField0 = (0x2 | this.bitField0);
          break;
        }
        // Field 28 with wire type 1, a fixed eight-byte value: 28 * 8 + 1 = 225.
        case 225:
          this.bitField0 = (0x4000000 | this.bitField0);
          this.fixedValue = paramCodedInputStream.readFixed64();
          break;
        // Every other tag lands here, including a known field number sent with another wire type,
        // such as field 2 as a varint (tag 16). A false result from parseUnknownField stops
        // reading just as tag 0 does.
        default:
          if (!parseUnknownField(paramCodedInputStream, j))
            i = 1;
          break;
        }
      }
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      // The partly filled message is attached, so fields decoded before the failure stay reachable
      // from the exception.
      throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
    }
    catch (IOException localIOException)
    {
      // Other I/O errors are rewrapped with their message text into the same exception type, again
      // carrying the partial message.
      throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
    }
  }

  MessageProto(AbstractBuilder paramBuilder)
  {
    this(paramBuilder, (byte)0);
  }

  /**
   * Starts the builder's message with every field at its default and none set.
   */
  private MessageProto(AbstractBuilder paramBuilder, byte paramByte)
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    initFields();
  }

  /**
   * Used only for defaultInstance; it skips initFields, so the static block below must supply the
   * defaults.
   */
  private MessageProto()
  {
    super((byte)0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  /**
   * The shared instance has bitField0 at 0, so every has method on it returns false while each
   * getter returns its default.
   */
  public static MessageProto getDefaultInstance()
  {
    return defaultInstance;
  }

  /**
   * Each has method masks one bit of bitField0; the getter beside it returns the stored value, or
   * the initFields default, whether or not the bit is set.
   */
  public final boolean hasHeader()
  {
    return (0x1 & this.bitField0) == 1;
  }

  public final CardRecord getHeader()
  {
    return this.header;
  }

  /**
   * getMeta below is the getter for itemStatus.
   */
  public final boolean hasItemStatus()
  {
    return (0x2 & this.bitField0) == 2;
  }

  public final ItemStatus getMeta()
  {
    return this.itemStatus;
  }

  public final boolean hasName()
  {
    return (0x4 & this.bitField0) == 4;
  }

  /**
   * Parsed text is a ByteString; the first call decodes it and, when the bytes are valid UTF-8,
   * replaces the field with the String so later calls return it directly. Invalid bytes are
   * decoded again on each call and the ByteString is kept, so writeTo re-emits exactly the bytes
   * that were read.
   */
  public final String getName()
  {
    Object localObject = this.name;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localByteString = (ByteString)localObject;
    String str = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8())
      this.name = str;
    return str;
  }

  /**
   * The reverse of getName: a String is encoded to UTF-8 once and its ByteString cached in the
   * field, so getSerializedSize and writeTo measure and write the same bytes.
   */
  private ByteString getNameBytes()
  {
    Object localObject = this.name;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.name = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasLabel()
  {
    return (0x8 & this.bitField0) == 8;
  }

  /**
   * Same decode-and-cache rule as getName, applied to label.
   */
  public final String getLabel()
  {
    Object localObject = this.label;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localByteString = (ByteString)localObject;
    String str = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8())
      this.label = str;
    return str;
  }

  private ByteString getLabelBytes()
  {
    Object localObject = this.label;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.label = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasNote()
  {
    return (0x10 & this.bitField0) == 16;
  }

  /**
   * A String here, such as the initFields default, is encoded on first use and replaced by its
   * ByteString; parsed values are already ByteStrings and come back unchanged.
   */
  private ByteString getNoteBytes()
  {
    Object localObject = this.note;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.note = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasTag()
  {
    return (0x20 & this.bitField0) == 32;
  }

  private ByteString getTagBytes()
  {
    Object localObject = this.tag;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.tag = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasOwner()
  {
    return (0x40 & this.bitField0) == 64;
  }

  /**
   * Decodes and caches owner the same way getName does.
   */
  public final String getOwner()
  {
    Object localObject = this.owner;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localByteString = (ByteString)localObject;
    String str = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8())
      this.owner = str;
    return str;
  }

  private ByteString getOwnerBytes()
  {
    Object localObject = this.owner;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.owner = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasRegion()
  {
    return (0x80 & this.bitField0) == 128;
  }

  public final String getRegion()
  {
    Object localObject = this.region;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localByteString = (ByteString)localObject;
    String str = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8())
      this.region = str;
    return str;
  }

  private ByteString getRegionBytes()
  {
    Object localObject = this.region;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.region = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasSource()
  {
    return (0x100 & this.bitField0) == 256;
  }

  private ByteString getSourceBytes()
  {
    Object localObject = this.source;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.source = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * hasConfig and getConfig cover the profile field, bit 0x200 = 512.
   */
  public final boolean hasConfig()
  {
    return (0x200 & this.bitField0) == 512;
  }

  public final Profile4 getConfig()
  {
    return this.profile;
  }

  /**
   * hasPrimaryRef and getPrimaryRef cover firstDate, bit 0x400 = 1024.
   */
  public final boolean hasPrimaryRef()
  {
    return (0x400 & this.bitField0) == 1024;
  }

  public final CardDate getPrimaryRef()
  {
    return this.firstDate;
  }

  public final boolean hasSecondDate()
  {
    return (0x800 & this.bitField0) == 2048;
  }

  public final CardDate getSecondDate()
  {
    return this.secondDate;
  }

  public final boolean hasComment()
  {
    return (0x1000 & this.bitField0) == 4096;
  }

  private ByteString getCommentBytes()
  {
    Object localObject = this.comment;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.comment = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasSchedule()
  {
    return (0x2000 & this.bitField0) == 8192;
  }

  public final Schedule getSchedule()
  {
    return this.schedule;
  }

  public final boolean hasQuota()
  {
    return (0x4000 & this.bitField0) == 16384;
  }

  public final Quota getQuota()
  {
    return this.quota;
  }

  public final boolean hasFirstValue()
  {
    return (0x8000 & this.bitField0) == 32768;
  }

  /**
   * firstValue, secondValue and thirdValue are fields 16 to 18, read with readInt64 and written
   * with writeUInt64.
   */
  public final long getFirstValue()
  {
    return this.firstValue;
  }

  public final boolean hasSecondValue()
  {
    return (0x10000 & this.bitField0) == 65536;
  }

  public final long getSecondValue()
  {
    return this.secondValue;
  }

  public final boolean hasThirdValue()
  {
    return (0x20000 & this.bitField0) == 131072;
  }

  public final long getThirdValue()
  {
    return this.thirdValue;
  }

  public final boolean hasPaymentSource()
  {
    return (0x40000 & this.bitField0) == 262144;
  }

  /**
   * getProvider returns paymentSource, which holds the constant assigned in initFields while bit
   * 0x40000 is clear.
   */
  public final PaymentSource getProvider()
  {
    return this.paymentSource;
  }

  public final boolean hasRedemptionMethod()
  {
    return (0x80000 & this.bitField0) == 524288;
  }

  public final RedemptionMethod getRedemptionMethod()
  {
    return this.redemptionMethod;
  }

  public final boolean hasFlag()
  {
    return (0x100000 & this.bitField0) == 1048576;
  }

  public final boolean getFlag()
  {
    return this.flag;
  }

  public final boolean hasVoucherState()
  {
    return (0x200000 & this.bitField0) == 2097152;
  }

  /**
   * getStatus returns voucherState.
   */
  public final VoucherState getStatus()
  {
    return this.voucherState;
  }

  public final boolean hasReason()
  {
    return (0x400000 & this.bitField0) == 4194304;
  }

  private ByteString getReasonBytes()
  {
    Object localObject = this.reason;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.reason = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasKeyValue()
  {
    return (0x800000 & this.bitField0) == 8388608;
  }

  /**
   * getLimits returns keyValue.
   */
  public final KeyValue3 getLimits()
  {
    return this.keyValue;
  }

  public final boolean hasCount()
  {
    return (0x1000000 & this.bitField0) == 16777216;
  }

  /**
   * count is field 25, read with readInt32 and written with writeUInt32.
   */
  public final int getCount()
  {
    return this.count;
  }

  public final boolean hasHint()
  {
    return (0x2000000 & this.bitField0) == 33554432;
  }

  /**
   * Decodes and caches hint the same way getName does.
   */
  public final String getHint()
  {
    Object localObject = this.hint;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localByteString = (ByteString)localObject;
    String str = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8())
      this.hint = str;
    return str;
  }

  private ByteString getHintBytes()
  {
    Object localObject = this.hint;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.hint = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasFixedValue()
  {
    return (0x4000000 & this.bitField0) == 67108864;
  }

  public final long getFixedValue()
  {
    return this.fixedValue;
  }

  /**
   * Sets every field to its default without touching bitField0, so defaults never count as
   * present. Nested fields point at each type's shared default instance, text fields start as
   * String objects and enum fields get fixed constants.
   */
  private void initFields()
  {
    this.header = CardRecord.getDefaultInstance();
    this.itemStatus = ItemStatus.getDefaultInstance();
    this.name = "";
    this.label = "";
    this.note = "";
    this.tag = "";
    this.owner = "";
    this.region = "";
    this.source = "";
    this.profile = Profile4.getDefaultInstance();
    this.firstDate = CardDate.getDefaultInstance();
    this.secondDate = CardDate.getDefaultInstance();
    this.comment = "";
    this.schedule = Schedule.getDefaultInstance();
    this.quota = Quota.getDefaultInstance();
    this.firstValue = 0L;
    this.secondValue = 0L;
    this.thirdValue = 0L;
    this.paymentSource = PaymentSource.GOOGLE;
    this.redemptionMethod = RedemptionMethod.MANUAL;
    this.flag = false;
    this.voucherState = VoucherState.SAVED;
    this.reason = "";
    this.keyValue = KeyValue3.getDefaultInstance();
    this.count = 0;
    this.hint = "";
    this.fixedValue = 0L;
  }

  /**
   * Only -1 and 1 are ever stored in memoizedIsInitialized, so the first call stores 1 and every
   * call returns true; no field is checked.
   */
  @Override
  public final boolean isInitialized()
  {
    byte b1 = this.memoizedIsInitialized;
    if (b1 != -1)
      return b1 == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Calls getSerializedSize first, so the size is cached and every set text field has already been
   * switched to its ByteString before writing begins. Fields go out in ascending field number,
   * which puts itemStatus (bit 0x2) late as field 27; a field whose bit is clear is skipped, and
   * one whose bit is set is written even when it equals its default.
   */
  @Override
  public final void writeTo(CodedOutputStream paramCodedOutputStream)
    throws SerializationException
  {
    getSerializedSize();
    if ((0x1 & this.bitField0) == 1)
      paramCodedOutputStream.writeMessage(1, this.header);
    if ((0x4 & this.bitField0) == 4)
      paramCodedOutputStream.writeBytes(2, getNameBytes());
    if ((0x8 & this.bitField0) == 8)
      paramCodedOutputStream.writeBytes(3, getLabelBytes());
    if ((0x10 & this.bitField0) == 16)
      paramCodedOutputStream.writeBytes(4, getNoteBytes());
    if ((0x20 & this.bitField0) == 32)
      paramCodedOutputStream.writeBytes(5, getTagBytes());
    if ((0x40 & this.bitField0) == 64)
      paramCodedOutputStream.writeBytes(6, getOwnerBytes());
    if ((0x80 & this.bitField0) == 128)
      paramCodedOutputStream.writeBytes(7, getRegionBytes());
    if ((0x100 & this.bitField0) == 256)
      paramCodedOutputStream.writeBytes(8, getSourceBytes());
    if ((0x200 & this.bitField0) == 512)
      paramCodedOutputStream.writeMessage(9, this.profile);
    if ((0x400 & this.bitField0) == 1024)
      paramCodedOutputStream.writeMessage(10, this.firstDate);
    if ((0x800 & this.bitField0) == 2048)
      paramCodedOutputStream.writeMessage(11, this.secondDate);
    if ((0x1000 & this.bitField0) == 4096)
      paramCodedOutputStream.writeBytes(12, getCommentBytes());
    if ((0x2000 & this.bitField0) == 8192)
      paramCodedOutputStream.writeMessage(14, this.schedule);
    if ((0x4000 & this.bitField0) == 16384)
      paramCodedOutputStream.writeMessage(15, this.quota);
    if ((0x8000 & this.bitField0) == 32768)
      paramCodedOutputStream.writeUInt64(16, this.firstValue);
    if ((0x10000 & this.bitField0) == 65536)
      paramCodedOutputStream.writeUInt64(17, this.secondValue);
    if ((0x20000 & this.bitField0) == 131072)
      paramCodedOutputStream.writeUInt64(18, this.thirdValue);
    // Enums go out as their numbers, which forNumber maps back when reading.
    if ((0x40000 & this.bitField0) == 262144)
      paramCodedOutputStream.writeEnum(19, this.paymentSource.getNumber());
    if ((0x80000 & this.bitField0) == 524288)
      paramCodedOutputStream.writeEnum(20, this.redemptionMethod.getNumber());
    if ((0x100000 & this.bitField0) == 1048576)
      paramCodedOutputStream.writeBool(21, this.flag);
    if ((0x200000 & this.bitField0) == 2097152)
      paramCodedOutputStream.writeEnum(22, this.voucherState.getNumber());
    if ((0x400000 & this.bitField0) == 4194304)
      paramCodedOutputStream.writeBytes(23, getReasonBytes());
    if ((0x800000 & this.bitField0) == 8388608)
      paramCodedOutputStream.writeMessage(24, this.keyValue);
    if ((0x1000000 & this.bitField0) == 16777216)
      paramCodedOutputStream.writeUInt32(25, this.count);
    if ((0x2000000 & this.bitField0) == 33554432)
      paramCodedOutputStream.writeBytes(26, getHintBytes());
    if ((0x2 & this.bitField0) == 2)
      paramCodedOutputStream.writeMessage(27, this.itemStatus);
    if ((0x4000000 & this.bitField0) == 67108864)
      paramCodedOutputStream.writeFixed64(28, this.fixedValue);
  }

  /**
   * Must mirror writeTo branch for branch, with the same field numbers and encodings, so the
   * cached total equals the number of bytes writeTo emits. With bitField0 at 0, as on the default
   * instance, the total is 0.
   */
  @Override
  public final int getSerializedSize()
  {
    // 0 is a valid cached size; only -1 means not computed.
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    int j = 0;
    if ((0x1 & this.bitField0) == 1)
      j = j + CodedOutputStream.computeMessageSize(1, this.header);
    if ((0x4 & this.bitField0) == 4)
      j += CodedOutputStream.computeBytesSize(2, getNameBytes());
    if ((0x8 & this.bitField0) == 8)
      j += CodedOutputStream.computeBytesSize(3, getLabelBytes());
    if ((0x10 & this.bitField0) == 16)
      j += CodedOutputStream.computeBytesSize(4, getNoteBytes());
    if ((0x20 & this.bitField0) == 32)
      j += CodedOutputStream.computeBytesSize(5, getTagBytes());
    if ((0x40 & this.bitField0) == 64)
      j += CodedOutputStream.computeBytesSize(6, getOwnerBytes());
    if ((0x80 & this.bitField0) == 128)
      j += CodedOutputStream.computeBytesSize(7, getRegionBytes());
    if ((0x100 & this.bitField0) == 256)
      j += CodedOutputStream.computeBytesSize(8, getSourceBytes());
    if ((0x200 & this.bitField0) == 512)
      j += CodedOutputStream.computeMessageSize(9, this.profile);
    if ((0x400 & this.bitField0) == 1024)
      j += CodedOutputStream.computeMessageSize(10, this.firstDate);
    if ((0x800 & this.bitField0) == 2048)
      j += CodedOutputStream.computeMessageSize(11, this.secondDate);
    if ((0x1000 & this.bitField0) == 4096)
      j += CodedOutputStream.computeBytesSize(12, getCommentBytes());
    if ((0x2000 & this.bitField0) == 8192)
      j += CodedOutputStream.computeMessageSize(14, this.schedule);
    if ((0x4000 & this.bitField0) == 16384)
      j += CodedOutputStream.computeMessageSize(15, this.quota);
    if ((0x8000 & this.bitField0) == 32768)
      j += CodedOutputStream.computeUInt64Size(16, this.firstValue);
    if ((0x10000 & this.bitField0) == 65536)
      j += CodedOutputStream.computeUInt64Size(17, this.secondValue);
    if ((0x20000 & this.bitField0) == 131072)
      j += CodedOutputStream.computeUInt64Size(18, this.thirdValue);
    if ((0x40000 & this.bitField0) == 262144)
      j += CodedOutputStream.computeEnumSize(19, this.paymentSource.getNumber());
    if ((0x80000 & this.bitField0) == 524288)
      j += CodedOutputStream.computeEnumSize(20, this.redemptionMethod.getNumber());
    if ((0x100000 & this.bitField0) == 1048576)
      j += CodedOutputStream.computeBoolSize(21, this.flag);
    if ((0x200000 & this.bitField0) == 2097152)
      j += CodedOutputStream.computeEnumSize(22, this.voucherState.getNumber());
    if ((0x400000 & this.bitField0) == 4194304)
      j += CodedOutputStream.computeBytesSize(23, getReasonBytes());
    if ((0x800000 & this.bitField0) == 8388608)
      j += CodedOutputStream.computeMessageSize(24, this.keyValue);
    if ((0x1000000 & this.bitField0) == 16777216)
      j += CodedOutputStream.computeUInt32Size(25, this.count);
    if ((0x2000000 & this.bitField0) == 33554432)
      j += CodedOutputStream.computeBytesSize(26, getHintBytes());
    if ((0x2 & this.bitField0) == 2)
      j += CodedOutputStream.computeMessageSize(27, this.itemStatus);
    if ((0x4000000 & this.bitField0) == 67108864)
      j += CodedOutputStream.computeFixed64Size(28, this.fixedValue);
    // Stored so later calls, including the one inside writeTo, return at once.
    this.memoizedSerializedSize = j;
    return j;
  }

  /**
   * Java serialization calls writeReplace and writes the returned object in place of this one; the
   * work is left to the superclass.
   */
  @Override
  protected final Object writeReplace()
  {
    return super.writeReplace();
  }

  /**
   * Parses a complete byte array through PARSER and casts the result.
   */
  public static MessageProto parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return (MessageProto)PARSER.parseFrom(paramArrayOfByte);
  }

  /**
   * Creates a builder and merges the given message into it through mergeFrom.
   */
  public static MessageProtoBuilder newBuilder(MessageProto paramMessageProto)
  {
    return MessageProtoBuilder.create().mergeFrom(paramMessageProto);
  }

  /**
   * Each parse through PARSER builds a new MessageProto with the reading constructor.
   */
  public static Parser PARSER = new MessageParser();
  /**
   * Static fields initialize in source order, so defaultInstance exists before the block below
   * runs.
   */
  private static final MessageProto defaultInstance = new MessageProto();

  static
  {
    // The private constructor skips initFields, so this call fills the defaults; without it
    // getName on the default instance would call toStringUtf8 on a null field and throw
    // NullPointerException.
    defaultInstance.initFields();
  }

  /**
   * Presence bits: 0x1 header, 0x2 itemStatus, then 0x4 name up to 0x4000000 fixedValue in field
   * order, 27 bits in all.
   */
  int bitField0;
  CardRecord header;
  ItemStatus itemStatus;
  /**
   * Text fields hold either a String or a ByteString, swapped on demand by their getters and byte
   * accessors.
   */
  Object name;
  Object label;
  Object note;
  Object tag;
  Object owner;
  Object region;
  Object source;
  Profile4 profile;
  CardDate firstDate;
  CardDate secondDate;
  Object comment;
  Schedule schedule;
  Quota quota;
  long firstValue;
  long secondValue;
  long thirdValue;
  PaymentSource paymentSource;
  RedemptionMethod redemptionMethod;
  boolean flag;
  VoucherState voucherState;
  Object reason;
  KeyValue3 keyValue;
  int count;
  Object hint;
  long fixedValue;
  /**
   * Both memo fields hold -1 until computed.
   */
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
}
