/*
 * Setters and mergeFrom write into one working message, and build hands it out while the builder
 * goes on with a copy. Bits of bitField0_ mark set fields: 0x1 version_, 0x2 name_, 0x4 config_,
 * 0x8 updatedAt_. A merge copies only the fields whose bits are set in the source, and it merges a
 * nested config_ field by field.
 */
package unnamed;

/**
 * Builder for ConfigRecord, the request for one spot list: its id as text (field 2) or as a number
 * (field 1), and the client's correlation id (field 4).
 */
public final class ConfigRecordBuilder extends AbstractBuilder implements MessageOrBuilder {
  private ConfigRecord result = newMessage();

  ConfigRecordBuilder() {
  }

  static ConfigRecordBuilder create() {
    return new ConfigRecordBuilder();
  }

  /** A message with every field at its default and none set. */
  private ConfigRecord newMessage() {
    ConfigRecord message = new ConfigRecord(this);
    message.version_ = 0L;
    message.name_ = "";
    message.config_ = FlagsMessage.getDefaultInstance();
    message.updatedAt_ = 0L;
    return message;
  }

  @Override
  public final ConfigRecordBuilder d() {
    super.d();
    result = newMessage();
    return this;
  }

  @Override
  public final ConfigRecordBuilder c() {
    // buildPartial swaps this builder's working message for a copy, so the clone and this builder
    // end with equal but separate state.
    return new ConfigRecordBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final Object clone() {
    return c();
  }

  @Override
  public final boolean h() {
    return true;
  }

  @Override
  public final ConfigRecord f() {
    return buildPartial();
  }

  @Override
  public final ConfigRecord build() {
    ConfigRecord message = buildPartial();
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  /** Hands out the message built so far; the builder goes on with a copy of it. */
  public final ConfigRecord buildPartial() {
    ConfigRecord message = result;
    // No repeated fields, so no list needs wrapping; the builder's copy is rebuilt by merging the
    // handed-out message back.
    result = newMessage();
    mergeFrom(message);
    return message;
  }

  /** Fields set in other replace those here; repeated fields are appended. */
  public final ConfigRecordBuilder mergeFrom(ConfigRecord other) {
    // Identity check only; any other message with no bits set also leaves this builder unchanged,
    // since every step below is guarded by a bit.
    if (other == ConfigRecord.getDefaultInstance()) {
      return this;
    }
    if ((other.bitField0_ & 0x1) != 0) {
      result.version_ = other.version_;
      result.bitField0_ |= 0x1;
    }
    if ((other.bitField0_ & 0x2) != 0) {
      result.name_ = other.name_;
      result.bitField0_ |= 0x2;
    }
    if ((other.bitField0_ & 0x4) != 0) {
      // Example: this side's config has flag A and other's has flag B, so the result has both; if
      // this side's bit is clear or it holds the default instance, other's config is taken as is.
      if ((result.bitField0_ & 0x4) != 0 && result.config_ != FlagsMessage.getDefaultInstance()) {
        result.config_ = result.config_.toBuilder().mergeFrom(other.config_).buildPartial();
      } else {
        result.config_ = other.config_;
      }
      result.bitField0_ |= 0x4;
    }
    if ((other.bitField0_ & 0x8) != 0) {
      result.updatedAt_ = other.updatedAt_;
      result.bitField0_ |= 0x8;
    }
    return this;
  }

  @Override
  public final ConfigRecordBuilder a(lX input, ma extensionRegistry) throws java.io.IOException {
    ConfigRecord parsed = null;
    try {
      parsed = (ConfigRecord) ConfigRecord.PARSER.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // What was read before the error is still merged in.
      parsed = (ConfigRecord) e.a();
      throw e;
    } finally {
      // An IOException other than InvalidProtocolBufferException leaves parsed null, so nothing is
      // merged.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public final ConfigRecordBuilder setId(String value) {
    // Throws before touching the message, so a null id leaves the builder as it was.
    if (value == null) {
      throw new NullPointerException();
    }
    result.name_ = value;
    result.bitField0_ |= 0x2;
    return this;
  }

  public final ConfigRecordBuilder setNumericId(long value) {
    // setId and this set separate bits, and neither clears the other.
    result.version_ = value;
    result.bitField0_ |= 0x1;
    return this;
  }

  public final ConfigRecordBuilder setSequence(long value) {
    result.updatedAt_ = value;
    result.bitField0_ |= 0x8;
    return this;
  }
}
