/*
 * Holds one input's kind and four text fields (label, description, help text, error message),
 * filled only by parsing x. Each field has its own presence bit in bitField0, and a() and i()
 * handle only fields whose bit is set, in number order 1 to 5. The text fields hold a String or an
 * lV, and each get...Bytes method converts a String to an lV once and caches it. h() accepts any
 * message.
 */
package unnamed;

import java.io.IOException;

public final class InputSpec extends mb implements ml {
  public static mm PARSER = new InputSpecParser();

  private final static InputSpec DEFAULT_INSTANCE;

  /**
   * Initialized at the declaration rather than in a constructor, so both the default and the
   * parsing constructor start at -1, not computed.
   */
  private byte memoizedIsInitialized = -1;

  private int memoizedSize = -1;

  /**
   * Presence bits: 0x1 kind, 0x2 label, 0x4 description, 0x8 help text, 0x10 error message.
   */
  private int bitField0;

  private InputKind kind;

  private Object label;

  private Object description;

  private Object helpText;

  private Object errorMessage;

  static {
    DEFAULT_INSTANCE = new InputSpec();

    DEFAULT_INSTANCE.initFields();
  }

  InputSpec(final lX x, final ma registry) { this(x, registry, (byte) 0); }

  private InputSpec() {
    super((byte)0);
  }
  
  private InputSpec(final lX x, final ma registry, final byte unused) {
    super((byte)0);
    try {
      // Defaults go in first, so fields absent from the input read as CGI and empty strings.
      initFields();
      boolean done = false;
      try {
        while (!done) {
          final int wireTypeAndFieldNumber = x.a();
          switch (wireTypeAndFieldNumber) {
            case 0: done = true; continue;
            // An unknown kind number makes forNumber return null; the value is then dropped, the
            // bit stays clear and kind stays CGI. Example: a read value of 7 leaves kind CGI.
            case 8:
              final InputKind value = InputKind.forNumber(x.k());
              if (value != null) {
                bitField0 |= 0x00000001;
                kind = value;
              }
              continue;
            // Codes 18, 26, 34 and 42 fill the text fields that a() writes under numbers 2 to 5; a
            // repeated code keeps the last value.
            case 18: bitField0 |= 0x00000002;
              label = x.i(); continue;
            case 26: bitField0 |= 0x00000004;
              description = x.i(); continue;
            case 34: bitField0 |= 0x00000008;
              helpText = x.i(); continue;
            case 42: bitField0 |= 0x00000010;
              errorMessage = x.i(); continue;
            // Any other code goes to the inherited a(x, code); a false result ends the loop.
            default:
              if (!a(x, wireTypeAndFieldNumber)) {
                done = true;
              } continue;
          }
        }
      }
      catch (final me parseException) {
        throw parseException.a(this);
      } catch (final IOException inputStreamException) {
        throw new me(inputStreamException.getMessage()).a(this);
      } } catch (final Throwable ex) {
      throw sneakyThrow(ex); 
    }
  }

  /**
   * Swapping the String for an lV changes only the stored form, not the content, so the memoized
   * size stays valid.
   */
  private lV getLabelBytes() {
    final Object ref = label;
    lV b;
    if (ref instanceof String) {
      b = lV.a((String)ref);
      label = b;
    } else
      b = (lV)ref;
    return b;
  }

  private lV getDescriptionBytes() {
    final Object ref = description;
    lV b;
    if (ref instanceof String) {
      b = lV.a((String)ref);
      description = b;
    } else
      b = (lV)ref;
    return b;
  }

  private lV getHelpTextBytes() {
    final Object ref = helpText;
    lV b;
    if (ref instanceof String) {
      b = lV.a((String)ref);
      helpText = b;
    } else
      b = (lV)ref;
    return b;
  }

  private lV getErrorMessageBytes() {
    final Object ref = errorMessage;
    lV b;
    if (ref instanceof String) {
      b = lV.a((String)ref);
      errorMessage = b;
    } else
      b = (lV)ref;
    return b;
  }

  private void initFields() {
    kind = InputKind.CGI;
    label = "";
    description = "";
    helpText = "";
    errorMessage = "";
  }

  @Override
  public final boolean h() {
    // Nothing is required, so the first call stores 1 and every call returns true.
    final byte isInitialized = memoizedIsInitialized;
    boolean isInitialized_ = false;
    if (isInitialized != -1) {
      isInitialized_ = isInitialized == 1;
    } else {
      memoizedIsInitialized = 1;
      isInitialized_ = true;
    }
    return isInitialized_;
  }

  @Override
  public final void a(final lY outW) throws lZ {
    // Computes and memoizes the size before writing.
    i();
    // Example: bitField0 0x13 (0x1, 0x2, 0x10) writes kind, label and error message under numbers
    // 1, 2 and 5 and skips 3 and 4.
    if ((bitField0 & 0x00000001) == 0x1)
      outW.c(1, kind.getNumber());
    if ((bitField0 & 0x00000002) == 0x2)
      outW.a(2, getLabelBytes());
    if ((bitField0 & 0x00000004) == 0x4)
      outW.a(3, getDescriptionBytes());
    if ((bitField0 & 0x00000008) == 0x8)
      outW.a(4, getHelpTextBytes());
    if ((bitField0 & 0x00000010) == 16)
      outW.a(5, getErrorMessageBytes());
  }

  @Override
  public final int i() {
    // -1 means not yet computed; the sum is stored on the first call, so fields must not change
    // after that.
    int s = memoizedSize;
    if (s == -1) {
      s = 0;
      if ((bitField0 & 0x00000001) == 0x1)
        s += lY.f(1, kind.getNumber());
      if ((bitField0 & 0x00000002) == 0x2)
        s += lY.b(2, getLabelBytes());
      if ((bitField0 & 0x00000004) == 0x4)
        s += lY.b(3, getDescriptionBytes());
      if ((bitField0 & 0x00000008) == 0x8)
        s += lY.b(4, getHelpTextBytes());
      if ((bitField0 & 0x00000010) == 16)
        s += lY.b(5, getErrorMessageBytes());

      memoizedSize = s;
    }
    return s;
  }

  @Override
  protected final Object writeReplace() {   return super.writeReplace();   }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
    throw (T) t; }
}
