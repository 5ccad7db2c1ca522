/*
 * Mutable builder for Quota, holding a format, contents and hints with the same presence bits.
 * Data enters through mergeFromBarcode or stream parsing and leaves through buildPartial. Copies
 * are made by building a snapshot and merging it into a new builder.
 */
package unnamed;

public final class QuotaBuilder extends AbstractBuilder implements MessageOrBuilder {
  private int bitField0;
  private BarcodeFormat format;
  private Object contents;
  private Detail3 hints;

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
   * Restores the defaults and clears bits 1, 2 and 4 with their complements -2, -3 and -5.
   */
  @Override
  public final AbstractBuilder clear() {
    super.clear();
    this.format = BarcodeFormat.UPC_A;
    this.bitField0 &= -2;
    this.contents = "";
    this.bitField0 &= -3;
    this.hints = Detail3.getDefaultInstance();
    this.bitField0 &= -5;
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

  QuotaBuilder() {
    this.format = BarcodeFormat.UPC_A;
    this.contents = "";
    this.hints = Detail3.getDefaultInstance();
  }

  /**
   * The snapshot is a new Quota, so mergeFromBarcode never skips it as the default instance.
   */
  private QuotaBuilder copyBuilder() {
    return (new QuotaBuilder()).mergeFromBarcode(this.buildPartial());
  }

  /**
   * Copies all three values but only the presence bits that are set; the hints object is assigned,
   * not rebuilt.
   */
  public final Quota buildPartial() {
    Quota result = new Quota(this);
    int from_bitField0_ = this.bitField0;
    int to_bitField0_ = 0;
    if((from_bitField0_ & 1) == 1) {
      to_bitField0_ |= 1;
    }

    result.format = this.format;
    if((from_bitField0_ & 2) == 2) {
      to_bitField0_ |= 2;
    }

    result.contents = this.contents;
    if((from_bitField0_ & 4) == 4) {
      to_bitField0_ |= 4;
    }

    result.hints = this.hints;
    result.bitField0 = to_bitField0_;
    return result;
  }

  public final QuotaBuilder mergeFromBarcode(Quota other) {
    // The default instance has no presence bits, so merging it is skipped by an identity check.
    if(other == Quota.getDefaultInstance()) {
      return this;
    } else {
      if(other.hasFormat()) {
        BarcodeFormat value = other.getFormat();
        // Rejects a null format before any bit or field of this builder changes.
        if(value == null) {
          throw new NullPointerException();
        }

        this.bitField0 |= 1;
        this.format = value;
      }

      if(other.hasContents()) {
        this.bitField0 |= 2;
        this.contents = other.contents;
      }

      if(other.hasHints()) {
        Detail3 value = other.getHints();
        // Existing non-default hints are combined field by field, so an earlier width 10 plus an
        // incoming height 20 keeps both. Otherwise the incoming hints replace them outright.
        if((this.bitField0 & 4) == 4 && this.hints != Detail3.getDefaultInstance()) {
        	this.hints = Detail3.newBuilder(this.hints).mergeFromDetail(value).buildPartial();
        } else {
        	this.hints = value;
        }

        this.bitField0 |= 4;
      }

      return this;
    }
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * On a parse failure, the partial Quota carried by the exception is merged before the error
   * propagates, so fields read before the fault are kept.
   */
  private QuotaBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    try {
      Quota parsedMessage = null;

      try {
        try {
          parsedMessage = (Quota)Quota.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException parseException) {
          parsedMessage = (Quota)parseException.getUnfinishedMessage();
          throw parseException;
        }
      } finally {
        if(parsedMessage != null) {
          this.mergeFromBarcode(parsedMessage);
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
