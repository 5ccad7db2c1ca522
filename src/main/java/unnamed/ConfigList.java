/*
 * A message holding one repeated string field, items, as field 1. The stream constructor appends
 * each field-1 value, allocates a new list only on the first one and finally wraps that list in
 * mr. Writing emits one field-1 entry per item in order, and the size is cached. With no items,
 * the shared list mf.a is kept.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class ConfigList
        extends mb
        implements ml
{
  private static final ConfigList DEFAULT_INSTANCE;
  public static mm PARSER = new ConfigListParser();
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  private mg items;

  ConfigList(lX input, ma extensionRegistry) throws me
  {
    this();
    int mutableBitField0 = 0;
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.items = mf.a;
    try
    {
      boolean done = false;
      while (!done) {
        int tag = input.a();
        switch (tag)
        {
        case 0:
          done = true;
          break;
        case 10:
          // Bit 0x1 of mutableBitField0 records that the shared list has been replaced by a list
          // of its own, so only the first item allocates.
          if ((mutableBitField0 & 0x1) != 1) {
            this.items = new mf();
            mutableBitField0 |= 1;
          }
          this.items.a(input.i());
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
    } finally {
      // The parsed list is made read-only whether or not parsing succeeded.
      if ((mutableBitField0 & 0x1) == 1) {
        this.items = new mr(this.items);
      }
    }
  }

  private ConfigList()
  {
    super((byte) 0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  public final List getItemList()
  {
    return this.items;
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
      this.memoizedIsInitialized = 1;
      result = true;
    }
    return result;
  }

  @Override
  public final void a(lY output) throws lZ
  {
    i();
    for (int i = 0; i < this.items.size(); i++)
      output.a(1, this.items.a(i));
  }

  @Override
  public final int i()
  {
    int i = this.memoizedSerializedSize;
    if (i == -1) {
      int j = 0;
      for (int k = 0; k < this.items.size(); k++) {
        j += lY.a(this.items.a(k));
      }
      // Each item costs lY.a(item) bytes plus one tag byte, so items sized 5 and 3 give 5 + 3 + 2
      // = 10.
      i = j + 0 + this.items.size() * 1;
      this.memoizedSerializedSize = i;
    }
    return i;
  }

  @Override
  protected final Object writeReplace()
  {
    return super.writeReplace();
  }

  /**
   * Parses a whole byte array through PARSER.
   */
  public static ConfigList parseFrom(byte[] data) throws me { return (ConfigList)PARSER.a(data); }

  static
  {
    DEFAULT_INSTANCE = new ConfigList();
    // The default instance starts with the shared list mf.a as its items.
    DEFAULT_INSTANCE.items = mf.a;
  }
}
