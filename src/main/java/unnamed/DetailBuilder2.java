/*
 * Holds one Detail2 in result. buildPartial returns that message and replaces it with a fresh one,
 * so later builder calls never touch a message already returned. build adds the isInitialized
 * check, which Detail2 always passes.
 */
package unnamed;

/**
 * Builder for Detail2. It fills a message of its own and hands it out on build, then goes on with
 * a copy, so a built message never changes.
 */
public final class DetailBuilder2 extends AbstractBuilder implements MessageOrBuilder {
  private Detail2 result = new Detail2(this);

  DetailBuilder2() {
  }

  static DetailBuilder2 create() {
    return new DetailBuilder2();
  }

  @Override
  public final DetailBuilder2 d() {
    super.d();
    // After super.d() the builder starts over with an empty message.
    result = new Detail2(this);
    return this;
  }

  @Override
  public final DetailBuilder2 c() {
    // buildPartial leaves this builder with its own copy, so the clone and the original share no
    // message.
    return new DetailBuilder2().mergeFrom(buildPartial());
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
  public final Detail2 f() {
    return buildPartial();
  }

  @Override
  public final Detail2 build() {
    Detail2 message = buildPartial();
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  /** Hands out the message built so far; the builder goes on with a copy of it. */
  public final Detail2 buildPartial() {
    Detail2 message = result;
    result = new Detail2(this);
    mergeFrom(message);
    return message;
  }

  /** Fields set in other replace those here; repeated fields are appended. */
  public final DetailBuilder2 mergeFrom(Detail2 other) {
    // Merging the default instance returns at once, and since Detail2 stores no fields, any other
    // message adds nothing either.
    if (other == Detail2.getDefaultInstance()) {
      return this;
    }
    return this;
  }

  @Override
  public final DetailBuilder2 a(lX input, ma extensionRegistry) throws java.io.IOException {
    Detail2 parsed = null;
    try {
      parsed = (Detail2) Detail2.PARSER.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // What was read before the error is still merged in.
      parsed = (Detail2) e.a();
      throw e;
    } finally {
      // Runs on both paths, so a message taken from the exception is merged before the error
      // propagates.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
