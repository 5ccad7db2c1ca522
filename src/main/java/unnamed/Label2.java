/*
 * A message with one optional string field, name, as field 1, marked present by bit 0x1 of
 * bitField0_. The stream constructor reads tag 10 into name. Writing and sizing include name only
 * when its bit is set, converting it to cached bytes through getNameBytes, and the size is cached
 * after its first use.
 */
package unnamed;

import java.io.IOException;

public final class Label2
        extends mb
        implements ml
{
  private static final Label2 DEFAULT_INSTANCE = new Label2();
  public static mm PARSER = new LabelParser2();
  private int bitField0_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  private Object name;

  Label2(lX input, ma extensionRegistry) throws me
  {
    this();
    // name starts empty, so an absent field reads back as an empty string.
    this.name = "";
    try {
      boolean done = false;
      while (!done) {
        int tag = input.a();
        switch (tag)
        {
        case 0:
          done = true;
          break;
        // Tag 10 is field 1 times 8 plus wire-type code 2.
        case 10:
          this.bitField0_ |= 1;
          this.name = input.i();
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
      throw new me(e.getMessage()).a(this);
    }
  }

  private Label2()
  {
    super((byte) 0);
  }

  // Replaces a stored string with its encoded bytes so later calls reuse them.
  private lV getNameBytes() {
    Object ref = this.name;
    lV bytes;
    if ((ref instanceof String)) {
      bytes = lV.a((String)ref);
      this.name = bytes;
    }
    else {
      bytes = (lV)ref;
    }
    return bytes;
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
      // Label2 has no required parts, so the check always passes and caches 1.
      this.memoizedIsInitialized = 1;
      result = true;
    }
    return result;
  }

  @Override
  public final void a(lY output) throws lZ
  {
    i();
    if ((this.bitField0_ & 0x1) == 1)
      output.a(1, getNameBytes());
  }

  @Override
  public final int i()
  {
    int i = this.memoizedSerializedSize;
    if (i == -1) {
      int j = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        j += lY.b(1, getNameBytes());
      }
      this.memoizedSerializedSize = (i = j + 0);
    }
    return i;
  }

  @Override
  protected final Object writeReplace()
  {
    return super.writeReplace();
  }

  static
  {
    // The private constructor leaves name null, so the default instance gets an empty string here.
    DEFAULT_INSTANCE.name = "";
  }
}
