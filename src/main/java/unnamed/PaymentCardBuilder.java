/*
 * Accumulates a CardDetails message in one working object, result, which every method reads or
 * writes in place. mergeFrom copies set fields by their presence bits and appends repeated lists.
 * build and buildPartial hand that object out and restart from a copy of it. The stream-reading a
 * merges whatever a parse produced, even a partial one. Repeated lists follow one rule: an
 * ArrayList belongs to this builder and may be changed, and any other list is shared and is copied
 * before the first append.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for CardDetails.
 */
public final class PaymentCardBuilder extends AbstractBuilder implements MessageOrBuilder {
  /**
   * Never null: replaced by newMessage on reset and after each buildPartial.
   */
  private CardDetails result = newMessage();

  PaymentCardBuilder() {
  }

  static PaymentCardBuilder create() {
    return new PaymentCardBuilder();
  }

  /** A message with every field at its default and none set. */
  private CardDetails newMessage() {
    CardDetails message = new CardDetails(this);
    message.address_ = CardRecord.getDefaultInstance();
    message.cardNumber_ = "";
    message.holderName_ = "";
    message.expiration_ = "";
    message.cvv_ = "";
    message.zipCode_ = "";
    message.cardType_ = CardType.CREDIT;
    message.brand_ = CardBrand.VISA;
    message.alias_ = "";
    message.issuer_ = CardIssuer.CITI;
    message.nickname_ = "";
    message.enabled_ = false;
    message.verified_ = false;
    message.historyEntries_ = java.util.Collections.emptyList();
    message.alternateEntries_ = java.util.Collections.emptyList();
    message.note_ = "";
    message.createdAt_ = 0L;
    message.timeWindows_ = java.util.Collections.emptyList();
    return message;
  }

  @Override
  public final PaymentCardBuilder d() {
    super.d();
    // Drops every field by starting again from a new default message.
    result = newMessage();
    return this;
  }

  @Override
  public final PaymentCardBuilder c() {
    // buildPartial hands out the current message and leaves this builder with a copy, so both
    // builders end up with equal but separate working messages.
    return new PaymentCardBuilder().mergeFrom(buildPartial());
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
  public final CardDetails f() {
    // Unlike build, returns the message without checking that it is initialized.
    return buildPartial();
  }

  @Override
  public final CardDetails build() {
    CardDetails message = buildPartial();
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  /** Hands out the message built so far; the builder goes on with a copy of it. */
  public final CardDetails buildPartial() {
    CardDetails message = result;
    // Freezing the lists means the handed-out message can't be changed through them; the builder
    // works on its own ArrayLists from here on.
    if (message.historyEntries_ instanceof ArrayList) {
      message.historyEntries_ = Collections.unmodifiableList(message.historyEntries_);
    }
    if (message.alternateEntries_ instanceof ArrayList) {
      message.alternateEntries_ = Collections.unmodifiableList(message.alternateEntries_);
    }
    if (message.timeWindows_ instanceof ArrayList) {
      message.timeWindows_ = Collections.unmodifiableList(message.timeWindows_);
    }
    // Starting anew and merging the frozen message back gives the builder a copy: scalar fields
    // and the address are shared by reference, while non-empty lists are copied into new
    // ArrayLists by the merge itself.
    result = newMessage();
    mergeFrom(message);
    return message;
  }

  /** Fields set in other replace those here; repeated fields are appended. */
  public final PaymentCardBuilder mergeFrom(CardDetails other) {
    // Merging the default instance would change nothing, so it returns at once.
    if (other == CardDetails.getDefaultInstance()) {
      return this;
    }
    // Each bit of bitField0_ marks one field as set: an other with bits 0x6 replaces only
    // cardNumber_ and holderName_, and those two bits are then set here too.
    if ((other.bitField0_ & 0x1) != 0) {
      // Two set, non-default addresses are merged field by field through a CardRecord builder;
      // otherwise other's address replaces ours as the same object.
      if ((result.bitField0_ & 0x1) != 0 && result.address_ != CardRecord.getDefaultInstance()) {
        result.address_ = CardRecord.newBuilder(result.address_).mergeFrom(other.address_).buildPartial();
      } else {
        result.address_ = other.address_;
      }
      result.bitField0_ |= 0x1;
    }
    if ((other.bitField0_ & 0x2) != 0) {
      result.cardNumber_ = other.cardNumber_;
      result.bitField0_ |= 0x2;
    }
    if ((other.bitField0_ & 0x4) != 0) {
      result.holderName_ = other.holderName_;
      result.bitField0_ |= 0x4;
    }
    if ((other.bitField0_ & 0x8) != 0) {
      result.expiration_ = other.expiration_;
      result.bitField0_ |= 0x8;
    }
    if ((other.bitField0_ & 0x10) != 0) {
      result.cvv_ = other.cvv_;
      result.bitField0_ |= 0x10;
    }
    if ((other.bitField0_ & 0x20) != 0) {
      result.zipCode_ = other.zipCode_;
      result.bitField0_ |= 0x20;
    }
    if ((other.bitField0_ & 0x40) != 0) {
      result.cardType_ = other.cardType_;
      result.bitField0_ |= 0x40;
    }
    if ((other.bitField0_ & 0x80) != 0) {
      result.brand_ = other.brand_;
      result.bitField0_ |= 0x80;
    }
    if ((other.bitField0_ & 0x100) != 0) {
      result.alias_ = other.alias_;
      result.bitField0_ |= 0x100;
    }
    if ((other.bitField0_ & 0x200) != 0) {
      result.issuer_ = other.issuer_;
      result.bitField0_ |= 0x200;
    }
    if ((other.bitField0_ & 0x400) != 0) {
      result.nickname_ = other.nickname_;
      result.bitField0_ |= 0x400;
    }
    if ((other.bitField0_ & 0x800) != 0) {
      result.enabled_ = other.enabled_;
      result.bitField0_ |= 0x800;
    }
    if ((other.bitField0_ & 0x1000) != 0) {
      result.verified_ = other.verified_;
      result.bitField0_ |= 0x1000;
    }
    // Repeated fields carry no presence bit; non-empty lists are appended with duplicates kept, so
    // merging the same message twice doubles its entries.
    if (!other.historyEntries_.isEmpty()) {
      ensureHistoryEntries_IsMutable();
      result.historyEntries_.addAll(other.historyEntries_);
    }
    if (!other.alternateEntries_.isEmpty()) {
      ensureAlternateEntries_IsMutable();
      result.alternateEntries_.addAll(other.alternateEntries_);
    }
    if ((other.bitField0_ & 0x2000) != 0) {
      result.note_ = other.note_;
      result.bitField0_ |= 0x2000;
    }
    if ((other.bitField0_ & 0x4000) != 0) {
      result.createdAt_ = other.createdAt_;
      result.bitField0_ |= 0x4000;
    }
    if (!other.timeWindows_.isEmpty()) {
      ensureTimeWindows_IsMutable();
      result.timeWindows_.addAll(other.timeWindows_);
    }
    return this;
  }

  @Override
  public final PaymentCardBuilder a(lX input, ma extensionRegistry) throws java.io.IOException {
    // Stays null when the parse fails with any other IOException, so nothing is merged then; an
    // InvalidProtocolBufferException yields whatever message e.a() gives, which may also be null.
    CardDetails parsed = null;
    try {
      parsed = (CardDetails) CardDetails.PARSER.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // What was read before the error is still merged in.
      parsed = (CardDetails) e.a();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  /**
   * Copies a shared list into an ArrayList the builder owns before the first append; an ArrayList
   * is left alone as already owned.
   */
  private void ensureHistoryEntries_IsMutable() {
    if (!(result.historyEntries_ instanceof ArrayList)) {
      result.historyEntries_ = new ArrayList(result.historyEntries_);
    }
  }

  private void ensureAlternateEntries_IsMutable() {
    if (!(result.alternateEntries_ instanceof ArrayList)) {
      result.alternateEntries_ = new ArrayList(result.alternateEntries_);
    }
  }

  private void ensureTimeWindows_IsMutable() {
    if (!(result.timeWindows_ instanceof ArrayList)) {
      result.timeWindows_ = new ArrayList(result.timeWindows_);
    }
  }
}
