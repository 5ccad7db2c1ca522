/*
 * Every path that sets a field, mergeFrom included, writes straight into the package-private
 * fields of result. So result must be swapped out before anyone else holds a message it handed
 * out. buildPartial does that swap, and d starts over with an empty message.
 */
package unnamed;

/**
 * Builder for PurchaseDetails. It fills a message of its own and hands it out on build, then goes on with
 * a copy, so a built message never changes.
 */
public final class PurchaseDetailsBuilder extends AbstractBuilder implements MessageOrBuilder {
  private PurchaseDetails result = new PurchaseDetails(this);

  PurchaseDetailsBuilder() {
  }

  static PurchaseDetailsBuilder create() {
    return new PurchaseDetailsBuilder();
  }

  @Override
  public final PurchaseDetailsBuilder d() {
    super.d();
    // Drops every set field by starting over with a message whose strings are empty and whose bits
    // are clear.
    result = new PurchaseDetails(this);
    return this;
  }

  @Override
  public final PurchaseDetailsBuilder c() {
    // Copies through buildPartial, which also swaps this builder's own message for a fresh copy.
    return new PurchaseDetailsBuilder().mergeFrom(buildPartial());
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
  public final PurchaseDetails f() {
    return buildPartial();
  }

  @Override
  public final PurchaseDetails build() {
    PurchaseDetails message = buildPartial();
    // isInitialized always returns true for PurchaseDetails, so this never throws.
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  /** Hands out the message built so far; the builder goes on with a copy of it. */
  public final PurchaseDetails buildPartial() {
    PurchaseDetails message = result;
    result = new PurchaseDetails(this);
    mergeFrom(message);
    return message;
  }

  /** Fields set in other replace those here; repeated fields are appended. */
  public final PurchaseDetailsBuilder mergeFrom(PurchaseDetails other) {
    // The default instance is skipped by identity. Copied fields share other's String or
    // ByteString objects.
    if (other == PurchaseDetails.getDefaultInstance()) {
      return this;
    }
    if ((other.bitField0 & 0x1) != 0) {
      result.label = other.label;
      result.bitField0 |= 0x1;
    }
    if ((other.bitField0 & 0x2) != 0) {
      result.phoneNumber = other.phoneNumber;
      result.bitField0 |= 0x2;
    }
    return this;
  }

  @Override
  public final PurchaseDetailsBuilder a(lX input, ma extensionRegistry) throws java.io.IOException {
    PurchaseDetails parsed = null;
    try {
      parsed = (PurchaseDetails) PurchaseDetails.PARSER.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // What was read before the error is still merged in.
      parsed = (PurchaseDetails) e.a();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
