/*
 * Builds Ack values without holding any state, since Ack has no fields: build, buildPartial0 and
 * the copy methods each create a new Ack, and mergeFrom returns the builder unchanged.
 * parsePartialFrom reads an Ack through Ack.PARSER and merges it, even when parsing fails part
 * way.
 */
package unnamed;

public final class AckBuilder
        extends mc
        implements ml
{
  static AckBuilder create()
  {
    return new AckBuilder();
  }

  @Override
  public final lT a(lX input, ma extensionRegistry) throws me
  {
    return parsePartialFrom(input, extensionRegistry);
  }

  @Override
  public final mc c() {
    return copyBuilt();
  }

  @Override
  public final Object clone() {
    return copyBuilt();
  }

  @Override
  public final mc d() {
    super.d();
    return this;
  }

  @Override
  public final lT e() {
    return copyBuilt();
  }

  @Override
  public final mj f() {
    return buildPartial0();
  }

  AckBuilder()
  {
  }

  private AckBuilder copyBuilt()
  {
    return new AckBuilder().mergeFrom(buildPartial0());
  }

  public final Ack build()
  {
    Ack ack = buildPartial0();
    // Ack.h always returns true, so this throw is not reached for Ack.
    if (!ack.h()) {
      throw a(ack);
    }
    return ack;
  }

  private Ack buildPartial0()
  {
    Ack ack = new Ack(this);
    return ack;
  }

  private AckBuilder mergeFrom(Ack other) {
    if (other == Ack.getDefaultInstance()) {
      return this;
    }
    return this;
  }

  @Override
  public final boolean h() {
    return true;
  }

  private AckBuilder parsePartialFrom(lX x, ma extensionRegistry) throws me {
    Ack parsed = null;
    try {
      parsed = (Ack)Ack.PARSER.a(x, extensionRegistry);
    }
    catch (me e)
    {
      parsed = (Ack)e.a();
      // The finally block merges the partial message taken from the exception before the exception
      // propagates.
      throw e; } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
