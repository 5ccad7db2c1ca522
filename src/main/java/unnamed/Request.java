/*
 * Request is a message with no fields: the stream constructor skips every tag through the
 * inherited handler until tag 0 or a false result, writing emits nothing and the cached size is
 * always zero. RequestParser is its reader.
 */
package unnamed;

import java.io.IOException;

public final class Request
        extends mb
        implements ml
{
  private static final Request DEFAULT_INSTANCE = new Request();
  public static mm PARSER = new RequestParser();
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  Request(lX input, ma extensionRegistry) throws me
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
          if (!a(input, tag))
            done = true;
        }
      }
    }
    catch (me e) {
      throw e.a(this);
    }
    catch (IOException e) {
      // I/O errors become the parse exception type and are given this instance through a(this), as
      // the errors caught above are.
      throw new me(e.getMessage()).a(this);
    }
  }

  private Request()
  {
    super((byte) 0);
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
      // Nothing can make Request invalid, so the cache moves from -1 to 1 and the answer is true.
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
}
