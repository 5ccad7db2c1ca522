/*
 * Ack is a message with no fields of its own: reading loops over tags until tag 0 or until the
 * inherited handler for other tags returns false, writing emits nothing, and its size is always
 * zero. AckParser builds instances from a stream and AckBuilder builds them in memory, while
 * DEFAULT_INSTANCE is the shared empty value.
 */
package unnamed;

import java.io.IOException;

public final class Ack
        extends mb
        implements ml
{
  private static final Ack DEFAULT_INSTANCE = new Ack();
  public static mm PARSER = new AckParser();
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  Ack(lX input, ma extensionRegistry) throws me
  {
    this();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.a();
        switch (tag)
        {
        case 0:
          done = true;
          break;
        default:
          // Any non-zero tag goes to the inherited handler, and a false result stops reading.
          if (!a(input, tag))
            done = true;
        }
      }
    }
    catch (me e) {
      throw e.a(this);
    }
    catch (IOException e) {
      throw new me(e.getMessage()).a(this);
    }
  }

  Ack(mc builder)
  {
  }

  private Ack()
  {
    super((byte) 0);
  }

  public static Ack getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final boolean h()
  {
    int i = this.memoizedIsInitialized;
    boolean result;
    if (i != -1) {
      result = i == 1;
    }
    else {
      // Nothing can make Ack invalid, so the cache only moves from -1 to 1 and the answer is
      // always true.
      this.memoizedIsInitialized = 1;
      result = true;
    }
    return result;
  }

  @Override
  public final void a(lY output)
  {
    i();
  }

  @Override
  public final int i()
  {
    int i = this.memoizedSerializedSize;
    if (i == -1) {
      this.memoizedSerializedSize = (i = 0);
    }
    return i;
  }

  @Override
  protected final Object writeReplace()
  {
    return super.writeReplace();
  }

  public static AckBuilder newBuilder() { return AckBuilder.create(); } 
}
