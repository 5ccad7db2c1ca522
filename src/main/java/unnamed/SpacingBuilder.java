/*
 * Builds Spacing messages the same way the other builders do. One message is filled, handed out by
 * buildPartial and then replaced by a fresh copy, so built messages never change. Because Spacing
 * has no fields, merging copies nothing and every build is complete.
 */
package unnamed;

/**
 * Builder for Spacing. It fills a message of its own and hands it out on build, then goes on with
 * a copy, so a built message never changes.
 */
public final class SpacingBuilder extends AbstractBuilder implements MessageOrBuilder {
  private Spacing result = new Spacing(this);

  SpacingBuilder() {
  }

  static SpacingBuilder create() {
    return new SpacingBuilder();
  }

  @Override
  public final SpacingBuilder d() {
    super.d();
    // Resetting means starting over with a new empty message.
    result = new Spacing(this);
    return this;
  }

  @Override
  public final SpacingBuilder c() {
    // The copy goes through buildPartial, which leaves this builder holding its own message, so
    // the two builders never share one.
    return new SpacingBuilder().mergeFrom(buildPartial());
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
  public final Spacing f() {
    return buildPartial();
  }

  @Override
  public final Spacing build() {
    Spacing message = buildPartial();
    // Spacing's isInitialized always returns true, so this branch never throws.
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  /** Hands out the message built so far; the builder goes on with a copy of it. */
  public final Spacing buildPartial() {
    Spacing message = result;
    // Swapping in a new message before the merge keeps later changes off the message that was
    // handed out.
    result = new Spacing(this);
    mergeFrom(message);
    return message;
  }

  /** Fields set in other replace those here; repeated fields are appended. */
  public final SpacingBuilder mergeFrom(Spacing other) {
    if (other == Spacing.getDefaultInstance()) {
      return this;
    }
    return this;
  }

  @Override
  public final SpacingBuilder a(lX input, ma extensionRegistry) throws java.io.IOException {
    Spacing parsed = null;
    try {
      parsed = (Spacing) Spacing.PARSER.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // What was read before the error is still merged in.
      parsed = (Spacing) e.a();
      throw e;
    } finally {
      // Runs even when parsing threw, merging whatever parsed holds before the exception leaves.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
