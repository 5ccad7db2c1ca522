/*
 * Mutable builder for Detail3 that mirrors its six fields and presence bits. Values arrive through
 * mergeFromDetail, or by parsing a stream in mergeFromStream. buildPartial copies the values and
 * their bits into a new Detail3, and copies and clones are made by building a snapshot and merging
 * it into a fresh builder.
 */
package unnamed;

public final class DetailBuilder3 extends AbstractBuilder implements MessageOrBuilder {
  private int bitField0;
  private Object name;
  private int priority;
  private int width;
  private int height;
  private Object tag;
  private Object note;

  @Override
  public final AbstractMessageLite mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    return this.mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final AbstractBuilder copyAbstractBuilder() {
    return this.copyBuilder();
  }

  @Override
  public final Object clone() {
    return this.copyBuilder();
  }

  /**
   * Resets each field and clears its bit with the bit's complement as a mask; for example, -2 is
   * ~1 and -33 is ~32.
   */
  @Override
  public final AbstractBuilder clear() {
    super.clear();
    this.name = "";
    this.bitField0 &= -2;
    this.priority = 0;
    this.bitField0 &= -3;
    this.width = 0;
    this.bitField0 &= -5;
    this.height = 0;
    this.bitField0 &= -9;
    this.tag = "";
    this.bitField0 &= -17;
    this.note = "";
    this.bitField0 &= -33;
    return this;
  }

  @Override
  public final AbstractMessageLite copyMessageLite() {
    return this.copyBuilder();
  }

  @Override
  public final MessageLite2 buildMessage() {
    return this.buildPartial();
  }

  DetailBuilder3() {
    this.name = "";
    this.tag = "";
    this.note = "";
  }

  /**
   * The snapshot from buildPartial is always a new object, so the default-instance shortcut in
   * mergeFromDetail never skips it.
   */
  private DetailBuilder3 copyBuilder() {
    return (new DetailBuilder3()).mergeFromDetail(this.buildPartial());
  }

  /**
   * Copies every field value, present or not, but carries over only the presence bits that are
   * set; the new message's size memo starts at -1.
   */
  public final Detail3 buildPartial() {
    Detail3 result = new Detail3(this);
    int from_bitField0_ = this.bitField0;
    int to_bitField0_ = 0;
    if((from_bitField0_ & 1) == 1) {
      to_bitField0_ |= 1;
    }

    result.name = this.name;
    if((from_bitField0_ & 2) == 2) {
      to_bitField0_ |= 2;
    }

    result.priority = this.priority;
    if((from_bitField0_ & 4) == 4) {
      to_bitField0_ |= 4;
    }

    result.width = this.width;
    if((from_bitField0_ & 8) == 8) {
      to_bitField0_ |= 8;
    }

    result.height = this.height;
    if((from_bitField0_ & 16) == 16) {
      to_bitField0_ |= 16;
    }

    result.tag = this.tag;
    if((from_bitField0_ & 32) == 32) {
      to_bitField0_ |= 32;
    }

    result.note = this.note;
    result.bitField0 = to_bitField0_;
    return result;
  }

  public final DetailBuilder3 mergeFromDetail(Detail3 other) {
    // The shared default has no presence bits set, so merging it would change nothing.
    if(other == Detail3.getDefaultInstance()) {
      return this;
    } else {
      int value;
      if(other.hasName()) {
        this.bitField0 |= 1;
        // Takes the raw field, which may still be a ByteString, so no UTF-8 decoding happens
        // during a merge.
        this.name = other.name;
      }

      if(other.hasPriority()) {
        value = other.getPriority();
        this.bitField0 |= 2;
        this.priority = value;
      }

      if(other.hasWidth()) {
        value = other.getWidth();
        this.bitField0 |= 4;
        this.width = value;
      }

      if(other.hasHeight()) {
        value = other.getHeight();
        this.bitField0 |= 8;
        this.height = value;
      }

      if(other.hasTag()) {
        this.bitField0 |= 16;
        this.tag = other.tag;
      }

      if(other.hasNote()) {
        this.bitField0 |= 32;
        this.note = other.note;
      }

      return this;
    }
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Parses a whole Detail3 and merges it. On a parse error, the finally block first merges the
   * partly read message taken from the exception, and then the error propagates.
   */
  private DetailBuilder3 mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    try {
      Detail3 parsedMessage = null;

      try {
        try {
          parsedMessage = (Detail3)Detail3.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException parseException) {
          parsedMessage = (Detail3)parseException.getUnfinishedMessage();
          throw parseException;
        }
      } finally {
        if(parsedMessage != null) {
          this.mergeFromDetail(parsedMessage);
        }

      }

      return this;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
