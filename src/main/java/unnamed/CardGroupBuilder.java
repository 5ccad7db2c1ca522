/*
 * Builds CardGroup messages in one working message, handed out on build while the builder carries
 * on with a fresh copy. Parsed input, other messages and clones all reach that message through
 * mergeFrom. mergeFrom appends the repeated entries and merges or replaces the optional detail
 * under bit 0x1. The entries list is a mutable ArrayStringList only while the builder owns it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for CardGroup. It fills a message of its own and hands it out on build, then goes on with
 * a copy, so a built message never changes.
 */
public final class CardGroupBuilder extends AbstractBuilder implements MessageOrBuilder {
  /**
   * Every change goes here, and this is swapped for a new message each time one is handed out.
   */
  private CardGroup result = new CardGroup(this);

  CardGroupBuilder() {
  }

  static CardGroupBuilder create() {
    return new CardGroupBuilder();
  }

  @Override
  public final CardGroupBuilder d() {
    super.d();
    result = new CardGroup(this);
    return this;
  }

  @Override
  public final CardGroupBuilder c() {
    // buildPartial swaps this builder's working message for a copy, so the clone and this builder
    // end with equal but separate state.
    return new CardGroupBuilder().mergeFrom(buildPartial());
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
  public final CardGroup f() {
    return buildPartial();
  }

  @Override
  public final CardGroup build() {
    CardGroup message = buildPartial();
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  /** Hands out the message built so far; the builder goes on with a copy of it. */
  public final CardGroup buildPartial() {
    CardGroup message = result;
    // Wrapped so the handed-out message no longer holds the builder's mutable list; the merge
    // below gives the builder a new ArrayStringList of its own.
    if (message.entries instanceof ArrayStringList) {
      message.entries = new UnmodifiableStringList(message.entries);
    }
    result = new CardGroup(this);
    mergeFrom(message);
    return message;
  }

  /** Fields set in other replace those here; repeated fields are appended. */
  public final CardGroupBuilder mergeFrom(CardGroup other) {
    // Identity check only: a distinct empty CardGroup still goes through and changes nothing,
    // since its entries are empty and bit 0x1 is clear.
    if (other == CardGroup.getDefaultInstance()) {
      return this;
    }
    if (!other.entries.isEmpty()) {
      ensureEntriesIsMutable();
      for (int i = 0; i < other.entries.size(); i++) {
        result.entries.add(other.entries.getByteString(i));
      }
    }
    if ((other.bitField0 & 0x1) != 0) {
      // Both sides hold a non-default detail, so the two are merged field by field; otherwise
      // other's detail is taken as is.
      if ((result.bitField0 & 0x1) != 0 && result.detail != GeoLocation.getDefaultInstance()) {
        result.detail = GeoLocation.newBuilder(result.detail).mergeFrom(other.detail).buildPartial();
      } else {
        result.detail = other.detail;
      }
      result.bitField0 |= 0x1;
    }
    return this;
  }

  @Override
  public final CardGroupBuilder a(lX input, ma extensionRegistry) throws java.io.IOException {
    CardGroup parsed = null;
    try {
      parsed = (CardGroup) CardGroup.PARSER.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // What was read before the error is still merged in.
      parsed = (CardGroup) e.a();
      throw e;
    } finally {
      // Any other IOException leaves parsed null, so nothing is merged before it propagates.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  private void ensureEntriesIsMutable() {
    if (!(result.entries instanceof ArrayStringList)) {
      result.entries = new ArrayStringList(result.entries);
    }
  }
}
