/*
 * Builds CardDate messages by writing straight into a private message instance. build checks
 * isInitialized, which for CardDate is always true, and a parses a stream and merges the result
 * in.
 */
package unnamed;

/**
 * Builder for CardDate. It fills a message of its own and hands it out on build, then goes on with
 * a copy, so a built message never changes.
 */
public final class CardDateBuilder extends AbstractBuilder implements MessageOrBuilder {
  /**
   * Never exposed while being filled; buildPartial swaps it out before handing it over.
   */
  private CardDate result = new CardDate(this);

  CardDateBuilder() {
  }

  static CardDateBuilder create() {
    return new CardDateBuilder();
  }

  @Override
  public final CardDateBuilder d() {
    super.d();
    result = new CardDate(this);
    return this;
  }

  @Override
  public final CardDateBuilder c() {
    // Copies by building: the current message goes to the new builder through mergeFrom, and this
    // builder keeps its own copy.
    return new CardDateBuilder().mergeFrom(buildPartial());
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
  public final CardDate f() {
    return buildPartial();
  }

  @Override
  public final CardDate build() {
    CardDate message = buildPartial();
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  /** Hands out the message built so far; the builder goes on with a copy of it. */
  public final CardDate buildPartial() {
    CardDate message = result;
    result = new CardDate(this);
    mergeFrom(message);
    return message;
  }

  /** Fields set in other replace those here; repeated fields are appended. */
  public final CardDateBuilder mergeFrom(CardDate other) {
    // The default instance has no bits set, so merging it would change nothing; returning early
    // skips the work.
    if (other == CardDate.getDefaultInstance()) {
      return this;
    }
    if ((other.bitField0 & 0x1) != 0) {
      result.year = other.year;
      result.bitField0 |= 0x1;
    }
    if ((other.bitField0 & 0x2) != 0) {
      result.month = other.month;
      result.bitField0 |= 0x2;
    }
    if ((other.bitField0 & 0x4) != 0) {
      result.day = other.day;
      result.bitField0 |= 0x4;
    }
    return this;
  }

  @Override
  public final CardDateBuilder a(lX input, ma extensionRegistry) throws java.io.IOException {
    CardDate parsed = null;
    // Fields go through mergeFrom, so only those present in the parsed data replace what the
    // builder already holds.
    try {
      parsed = (CardDate) CardDate.PARSER.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // What was read before the error is still merged in.
      parsed = (CardDate) e.a();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
