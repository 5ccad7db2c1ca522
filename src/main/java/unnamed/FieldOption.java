/*
 * Holds one option: a text value plus a list of InputSpec entries, read from x by the constructor
 * or made from a string by withText. The text field holds either a String or an lV, and getText
 * and getTextBytes each switch it to the form they return and cache it. i() sums the sizes of set
 * fields once and memoizes the total, and a() calls i() before writing text under number 1 and
 * each input under number 2. h() accepts the option only when its text bit is set.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldOption extends mb implements ml {
  
  public static mm PARSER = new FieldOptionParser();

  private final static FieldOption DEFAULT_INSTANCE;
  
  /**
   * Cached result of h(): -1 not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized;
  
  /**
   * Cached result of i(), with -1 meaning not yet computed; nothing resets it, so fields must not
   * change after i() first runs.
   */
  private int memoizedSize;
  
  /**
   * Bit 0x1 records that text was set, by parsing or by withText; a() and i() skip text while it
   * is clear.
   */
  private int bitField0;
  
  /**
   * Either a String or an lV; the accessors convert between the two on demand.
   */
  private Object text;
  
  private List inputs;
  
  static {
    DEFAULT_INSTANCE = new FieldOption();

    DEFAULT_INSTANCE.initFields();
  }
  
  FieldOption(final lX x, final ma registry) { this(x, registry, (byte) 0); }
  
  /**
   * Leaves text and inputs null until initFields runs; DEFAULT_INSTANCE and withText both call it
   * right after.
   */
  private FieldOption() {
    super((byte)0);
    memoizedIsInitialized = -1;
    memoizedSize = -1;
  }
  
  private FieldOption(final lX x, final ma registry, final byte unused) {
    // mutable_bitField0_ bit 0x2 marks that inputs now holds this parse's own ArrayList, since the
    // Collections.emptyList() from initFields cannot take adds.
    super((byte)0); int mutable_bitField0_ = 0;
    try {
      memoizedIsInitialized = -1;
      memoizedSize = -1;
      initFields();
      boolean done = false;
      try {
        while (!done) {
          final int wireTypeAndFieldNumber = x.a();
          switch (wireTypeAndFieldNumber) {
            // Code 0 ends the loop.
            case 0: done = true;
            continue;
            // Code 10 fills text, which a() writes under number 1; a repeated code overwrites the
            // earlier value.
            case 10: bitField0 |= 0x00000001;
              text = x.i();
            continue;
            case 18: 
              // The first code 18 replaces the empty list with a new ArrayList and later ones
              // append, so inputs keeps the order they were read in.
              if ((mutable_bitField0_ & 0x00000002) != 2) {
                inputs = new ArrayList();
                mutable_bitField0_ |= 0x2;
              } 
              inputs.add(x.a(InputSpec.PARSER, registry));
            continue;
            // Any other code goes to the inherited a(x, code); a false result ends the loop just
            // like code 0.
            default:
            if (!a(x, wireTypeAndFieldNumber))
              done = true;
            continue;
          }
        }
      }
      catch (final me parseException) {
        throw parseException.a(this);
      }
      catch (final IOException inputStreamException) {
        throw new me(inputStreamException.getMessage()).a(this);
      } finally {
        // Runs on failure as well as success, so even a partly read option ends with its inputs
        // list wrapped read-only.
        if ((mutable_bitField0_ & 0x00000002) == 2)
          inputs = Collections.unmodifiableList(inputs); 
      }
    } catch (final Throwable ex) {
      throw sneakyThrow(ex); 
    }
  }
  
  public final String getText() {
    final Object ref = text;
    if (ref instanceof String) {
      return (String)ref;
    }
    final lV bs = (lV) ref;
    final String s = bs.d();
    // The String is written back only when e() is true; otherwise every call converts again.
    if (bs.e())
      text = s;
    return s;
  }
  
  /** The newer search screens call the text the option's value. */
  public final String getValue() { return getText(); }

  /**
   * Builds an option straight from a string and sets the text bit so h() accepts it; null is
   * rejected before any object is made.
   */
  static FieldOption withText(final String value) {
    if (value == null)
      throw new NullPointerException();
    final FieldOption option = new FieldOption();
    option.initFields();
    option.text = value;
    option.bitField0 = 0x1;
    return option;
  }

  /**
   * Turns a String text into an lV with lV.a and stores that back, so later calls skip the
   * conversion; getText may turn it back again.
   */
  private lV getTextBytes() {
    final Object ref = text;
    lV b;
    if (ref instanceof String) {
      b = lV.a((String)ref);
      text = b;
    } else
      b = (lV)ref;
    return b;
  }
  
  private void initFields() {
    text = "";
    inputs = Collections.emptyList();
  }
  
  @Override
  public final boolean h() {
    final byte isInitialized = memoizedIsInitialized;
    boolean isInitialized_ = false;
    if (isInitialized != -1) {
      isInitialized_ = isInitialized == 1;
    } else if ((!((bitField0 & 0x1) == 1 ? true : false))) {
      memoizedIsInitialized = 0;
    } else {
      memoizedIsInitialized = 1;
      isInitialized_ = true;
    } 
    return isInitialized_;
  }
  
  @Override
  public final void a(final lY outW) throws lZ {
    // Computes and memoizes the size before anything is written.
    i();
    if ((bitField0 & 0x00000001) == 0x1)
      outW.a(1, getTextBytes());
    for (int i = 0; i < inputs.size(); i++)
      outW.a(2, (mj)inputs.get(i)); 
  }
  
  @Override
  public final int i() {
    int size = memoizedSize;
    if (size == -1) {
      int size2 = 0;
      if ((bitField0 & 0x00000001) == 0x1)
        size2 += lY.b(1, getTextBytes()); 
      for (int i = 0; i < inputs.size(); i++)
        size2 += lY.b(2, (mj)
                inputs.get(i)); 
      size = size2;
      memoizedSize = size;
    } 
    return size;
  }
  
  @Override
  protected final Object writeReplace() { return super.writeReplace();   }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T { 
    // The RuntimeException return type lets callers write throw sneakyThrow(ex), so the compiler
    // sees the block end there; the unchecked cast lets checked exceptions pass through unchanged.
    throw (T) t; }
}
