/*
 * Accumulates a MessageProto in one mutable result object whose bitField0 marks which fields are
 * set, one bit per field from 0x1 to 0x4000000. Setters and mergeFrom write into result and raise
 * its bit. buildPartial hands that object out and swaps in a fresh copy, so a message already
 * returned is not changed by later calls on this builder. build adds the isInitialized check, d
 * resets everything, and the parsing method a merges a parsed message through the same mergeFrom.
 */
package unnamed;

/**
 * Builder for MessageProto, the saved offer: the offer store changes its state, its redemption time,
 * its note and its visibility through it.
 */
public final class MessageProtoBuilder extends AbstractBuilder implements MessageOrBuilder {
  /**
   * The message under construction. Every setter mutates it in place, and buildPartial replaces
   * it, so a returned message is never this object afterwards.
   */
  private MessageProto result = newMessage();

  MessageProtoBuilder() {
  }

  static MessageProtoBuilder create() {
    return new MessageProtoBuilder();
  }

  /** A message with every field at its default and none set. */
  private MessageProto newMessage() {
    // Nested message fields start as their types' default instances, which mergeFrom compares by
    // identity to decide between merging and replacing.
    MessageProto message = new MessageProto(this);
    message.header = CardRecord.getDefaultInstance();
    message.itemStatus = ItemStatus.getDefaultInstance();
    message.name = "";
    message.label = "";
    message.note = "";
    message.tag = "";
    message.owner = "";
    message.region = "";
    message.source = "";
    message.profile = Profile4.getDefaultInstance();
    message.firstDate = CardDate.getDefaultInstance();
    message.secondDate = CardDate.getDefaultInstance();
    message.comment = "";
    message.schedule = Schedule.getDefaultInstance();
    message.quota = Quota.getDefaultInstance();
    message.firstValue = 0L;
    message.secondValue = 0L;
    message.thirdValue = 0L;
    message.paymentSource = PaymentSource.GOOGLE;
    message.redemptionMethod = RedemptionMethod.MANUAL;
    message.flag = false;
    message.voucherState = VoucherState.SAVED;
    message.reason = "";
    message.keyValue = KeyValue3.getDefaultInstance();
    message.count = 0;
    message.hint = "";
    message.fixedValue = 0L;
    return message;
  }

  @Override
  public final MessageProtoBuilder d() {
    // Calls the superclass reset first, then drops the current result for a fresh all-default one;
    // messages built earlier keep their values.
    super.d();
    result = newMessage();
    return this;
  }

  @Override
  public final MessageProtoBuilder c() {
    // buildPartial leaves this builder with its own copy, and the new builder merges the
    // handed-out message, so the two builders never share a result object.
    return new MessageProtoBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final Object clone() {
    return c();
  }

  @Override
  public final boolean h() {
    // Always reports initialized, while build still checks the message's own isInitialized.
    return true;
  }

  @Override
  public final MessageProto f() {
    return buildPartial();
  }

  @Override
  public final MessageProto build() {
    MessageProto message = buildPartial();
    // An uninitialized message is not returned; the exception is made from it instead, and this
    // builder already holds a copy for further edits.
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  /** Hands out the message built so far; the builder goes on with a copy of it. */
  public final MessageProto buildPartial() {
    // Example: with name set, result R is returned, a fresh all-default object takes its place,
    // and merging R back copies name and its bit. A later setStatus therefore changes only the
    // copy, not R.
    MessageProto message = result;
    result = newMessage();
    mergeFrom(message);
    return message;
  }

  /** Fields set in other replace those here; repeated fields are appended. */
  public final MessageProtoBuilder mergeFrom(MessageProto other) {
    // Identity check that skips the field-by-field pass for the shared default instance.
    if (other == MessageProto.getDefaultInstance()) {
      return this;
    }
    // Each block acts only when other has the bit set, so unset fields never overwrite values
    // here, even ones other holds at their default.
    if ((other.bitField0 & 0x1) != 0) {
      // Nested message fields merge recursively only when this side is set and is not the shared
      // default; otherwise other's object is taken by reference. Example: with result's header
      // unset and other's header H, result.header becomes H itself.
      if ((result.bitField0 & 0x1) != 0 && result.header != CardRecord.getDefaultInstance()) {
        result.header = result.header.toBuilder().mergeFrom(other.header).build();
      } else {
        result.header = other.header;
      }
      result.bitField0 |= 0x1;
    }
    if ((other.bitField0 & 0x2) != 0) {
      if ((result.bitField0 & 0x2) != 0 && result.itemStatus != ItemStatus.getDefaultInstance()) {
        result.itemStatus = result.itemStatus.toBuilder().mergeFrom(other.itemStatus).buildPartial();
      } else {
        result.itemStatus = other.itemStatus;
      }
      result.bitField0 |= 0x2;
    }
    // Strings, numbers, booleans and enums are simply overwritten with other's value and marked
    // set.
    if ((other.bitField0 & 0x4) != 0) {
      result.name = other.name;
      result.bitField0 |= 0x4;
    }
    if ((other.bitField0 & 0x8) != 0) {
      result.label = other.label;
      result.bitField0 |= 0x8;
    }
    if ((other.bitField0 & 0x10) != 0) {
      result.note = other.note;
      result.bitField0 |= 0x10;
    }
    if ((other.bitField0 & 0x20) != 0) {
      result.tag = other.tag;
      result.bitField0 |= 0x20;
    }
    if ((other.bitField0 & 0x40) != 0) {
      result.owner = other.owner;
      result.bitField0 |= 0x40;
    }
    if ((other.bitField0 & 0x80) != 0) {
      result.region = other.region;
      result.bitField0 |= 0x80;
    }
    if ((other.bitField0 & 0x100) != 0) {
      result.source = other.source;
      result.bitField0 |= 0x100;
    }
    if ((other.bitField0 & 0x200) != 0) {
      if ((result.bitField0 & 0x200) != 0 && result.profile != Profile4.getDefaultInstance()) {
        result.profile = result.profile.toBuilder().mergeFrom(other.profile).buildPartial();
      } else {
        result.profile = other.profile;
      }
      result.bitField0 |= 0x200;
    }
    if ((other.bitField0 & 0x400) != 0) {
      if ((result.bitField0 & 0x400) != 0 && result.firstDate != CardDate.getDefaultInstance()) {
        result.firstDate = result.firstDate.toBuilder().mergeFrom(other.firstDate).buildPartial();
      } else {
        result.firstDate = other.firstDate;
      }
      result.bitField0 |= 0x400;
    }
    if ((other.bitField0 & 0x800) != 0) {
      if ((result.bitField0 & 0x800) != 0 && result.secondDate != CardDate.getDefaultInstance()) {
        result.secondDate = result.secondDate.toBuilder().mergeFrom(other.secondDate).buildPartial();
      } else {
        result.secondDate = other.secondDate;
      }
      result.bitField0 |= 0x800;
    }
    if ((other.bitField0 & 0x1000) != 0) {
      result.comment = other.comment;
      result.bitField0 |= 0x1000;
    }
    if ((other.bitField0 & 0x2000) != 0) {
      if ((result.bitField0 & 0x2000) != 0 && result.schedule != Schedule.getDefaultInstance()) {
        result.schedule = result.schedule.toBuilder().mergeFrom(other.schedule).buildPartial();
      } else {
        result.schedule = other.schedule;
      }
      result.bitField0 |= 0x2000;
    }
    if ((other.bitField0 & 0x4000) != 0) {
      if ((result.bitField0 & 0x4000) != 0 && result.quota != Quota.getDefaultInstance()) {
        result.quota = result.quota.toBuilder().mergeFromBarcode(other.quota).buildPartial();
      } else {
        result.quota = other.quota;
      }
      result.bitField0 |= 0x4000;
    }
    if ((other.bitField0 & 0x8000) != 0) {
      result.firstValue = other.firstValue;
      result.bitField0 |= 0x8000;
    }
    if ((other.bitField0 & 0x10000) != 0) {
      result.secondValue = other.secondValue;
      result.bitField0 |= 0x10000;
    }
    if ((other.bitField0 & 0x20000) != 0) {
      result.thirdValue = other.thirdValue;
      result.bitField0 |= 0x20000;
    }
    if ((other.bitField0 & 0x40000) != 0) {
      result.paymentSource = other.paymentSource;
      result.bitField0 |= 0x40000;
    }
    if ((other.bitField0 & 0x80000) != 0) {
      result.redemptionMethod = other.redemptionMethod;
      result.bitField0 |= 0x80000;
    }
    if ((other.bitField0 & 0x100000) != 0) {
      result.flag = other.flag;
      result.bitField0 |= 0x100000;
    }
    if ((other.bitField0 & 0x200000) != 0) {
      result.voucherState = other.voucherState;
      result.bitField0 |= 0x200000;
    }
    if ((other.bitField0 & 0x400000) != 0) {
      result.reason = other.reason;
      result.bitField0 |= 0x400000;
    }
    if ((other.bitField0 & 0x800000) != 0) {
      if ((result.bitField0 & 0x800000) != 0 && result.keyValue != KeyValue3.getDefaultInstance()) {
        result.keyValue = result.keyValue.toBuilder().mergeFrom(other.keyValue).build();
      } else {
        result.keyValue = other.keyValue;
      }
      result.bitField0 |= 0x800000;
    }
    if ((other.bitField0 & 0x1000000) != 0) {
      result.count = other.count;
      result.bitField0 |= 0x1000000;
    }
    if ((other.bitField0 & 0x2000000) != 0) {
      result.hint = other.hint;
      result.bitField0 |= 0x2000000;
    }
    if ((other.bitField0 & 0x4000000) != 0) {
      result.fixedValue = other.fixedValue;
      result.bitField0 |= 0x4000000;
    }
    return this;
  }

  @Override
  public final MessageProtoBuilder a(lX input, ma extensionRegistry) throws java.io.IOException {
    MessageProto parsed = null;
    try {
      parsed = (MessageProto) MessageProto.PARSER.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // What was read before the error is still merged in.
      parsed = (MessageProto) e.a();
      throw e;
    } finally {
      // Runs on success and on failure alike. parsed is still null, and nothing is merged, when
      // PARSER.a throws anything other than InvalidProtocolBufferException or when e.a() returned
      // null.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public final MessageProtoBuilder setStatus(VoucherState value) {
    // Null is rejected before any change, so result and its bits stay as they were.
    if (value == null) {
      throw new NullPointerException();
    }
    result.voucherState = value;
    result.bitField0 |= 0x200000;
    return this;
  }

  /** The time the offer changed state, in milliseconds (field 16). */
  public final MessageProtoBuilder setCreatedAt(long value) {
    result.firstValue = value;
    // Bit 0x8000 marks firstValue set; mergeFrom copies it into another builder only with that
    // bit.
    result.bitField0 |= 0x8000;
    return this;
  }

  public final MessageProtoBuilder clearNote() {
    result.note = "";
    // Clearing the bit as well as the value means a later mergeFrom of this message into another
    // builder leaves that builder's note alone.
    result.bitField0 &= ~0x10;
    return this;
  }

  public final MessageProtoBuilder setDetail(ItemStatusBuilder builderForValue) {
    // Marks itemStatus set. Merging this message then replaces a target's itemStatus, or merges
    // into it when the target's is set and is not the default.
    result.itemStatus = builderForValue.build();
    result.bitField0 |= 0x2;
    return this;
  }
}
