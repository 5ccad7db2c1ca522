/*
 * Holds three optional settings, enabled, label and required, parsed from x or built by
 * ToggleSettingsBuilder, which writes the package-level fields directly. Each has a presence bit
 * in bitField0 (0x1, 0x2, 0x4), and a() and i() handle a field only when its bit is set, under
 * numbers 1 to 3. h() accepts every message because no field is required.
 */
package unnamed;

import java.io.IOException;

public final class ToggleSettings extends mb implements ml {
  
  public static mm PARSER = new ToggleSettingsParser();

  private final static ToggleSettings DEFAULT_INSTANCE;
  
  /**
   * -1 until h() first runs, then 1.
   */
  private byte memoizedIsInitialized;
  
  /**
   * -1 until i() first runs; the sum is then kept, so fields must stay unchanged after that.
   */
  private int memoizedSize;
  
  int bitField0;
  
  boolean enabled;
  
  /**
   * A String or an lV; getLabelBytes converts a String once and stores the lV.
   */
  Object label;
  
  boolean required;
  
  static {
    // DEFAULT_INSTANCE is the identity that the builder's mergeFrom, and so newBuilder and
    // toBuilder, compare against to skip merging.
    DEFAULT_INSTANCE = new ToggleSettings();

    DEFAULT_INSTANCE.initFields();
  }
  
  ToggleSettings(final lX x, final ma registry) { this(x, registry, (byte) 0); }
  
  ToggleSettings(final mc builder) { this(builder, (byte) 0); }
  
  /**
   * Used by the builder, which then sets every field and bitField0 itself.
   */
  private ToggleSettings(final mc builder, final byte unused) {
    memoizedIsInitialized = -1;
    memoizedSize = -1;
  }
  
  private ToggleSettings() {
    super((byte)0);
    memoizedIsInitialized = -1;
    memoizedSize = -1;
  }
  
  public static ToggleSettings getDefaultInstance() { return DEFAULT_INSTANCE; }
  
  private ToggleSettings(final lX x, final ma registry, final byte unused) {
    super((byte)0);
    try {
      memoizedIsInitialized = -1;
      memoizedSize = -1;
      // Defaults go in first, so fields absent from the input read as false and an empty label.
      initFields();
      boolean done = false;
      try {
        while (!done) {
          final int wireTypeAndFieldNumber = x.a();
          // Each case ends with break, which leaves only the switch; the while loop then reads
          // again until done is set.
          switch (wireTypeAndFieldNumber) {
            case 0: done = true;
            break;
            // Codes 8, 18 and 24 fill enabled, label and required, which a() writes under numbers
            // 1, 2 and 3; a repeated code keeps the last value.
            case 8: bitField0 |= 0x00000001;
              enabled = x.h();
            break;
            case 18: bitField0 |= 0x00000002;
              label = x.i();
            break;
            case 24: bitField0 |= 0x00000004;
              required = x.h();
            break;
            // Any other code goes to the inherited a(x, code); a false result ends the loop.
            default:
            if (!a(x, wireTypeAndFieldNumber))
              done = true;
            break;
          }
        }
      }
      catch (final me parseException) { 
        throw parseException.a(this); 
      }
      catch (final IOException inputStreamException) { 
        throw new me(inputStreamException.getMessage()).a(this); 
      }
    } catch (final Throwable ex) {
      throw sneakyThrow(ex); 
    }
  }
  
  /**
   * Tells an explicit false apart from the default, since getEnabled returns false in both cases.
   */
  public final boolean hasEnabled() { return (bitField0 & 0x00000001) == 0x1; }
  
  public final boolean getEnabled() { return enabled; }
  
  public final boolean hasLabel() { return (bitField0 & 0x00000002) == 0x2; }
  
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
  
  public final boolean hasRequired() { return (bitField0 & 0x00000004) == 0x4; }
  
  public final boolean getRequired() { return required; }
  
  private void initFields() {
    enabled = false;
    label = "";
    required = false;
  }
  
  @Override
  public final boolean h() {
    final byte isInitialized = memoizedIsInitialized;
    boolean isInitialized_ = false;
    if (isInitialized != -1) {
      // No field is required, so the first call stores 1 and every call returns true.
      isInitialized_ = isInitialized == 1; } else {
      memoizedIsInitialized = 1;
      isInitialized_ = true;
    }
    return isInitialized_;
  }
  
  @Override
  public final void a(final lY outW) throws lZ {
    // Computes and memoizes the size first.
    i();
    if ((bitField0 & 0x00000001) == 0x1)
      outW.a(1, enabled);
    if ((bitField0 & 0x00000002) == 0x2)
      outW.a(2, getLabelBytes());
    // Example: with only required set (bitField0 0x4), a() writes nothing but number 3.
    if ((bitField0 & 0x00000004) == 0x4)
      outW.a(3, required);
  }
  
  @Override
  public final int i() {
    int computeBoolSize = memoizedSize;
    if (computeBoolSize == -1) {
      computeBoolSize = 0;
      if ((bitField0 & 0x00000001) == 0x1)
        computeBoolSize += lY.b(1, enabled);
      if ((bitField0 & 0x00000002) == 0x2)
        computeBoolSize += lY.b(2, getLabelBytes());
      if ((bitField0 & 0x00000004) == 0x4)
        computeBoolSize += lY.b(3, required);
      memoizedSize = computeBoolSize;
    }
    return computeBoolSize;
  }
  
  @Override
  protected final Object writeReplace() {   return super.writeReplace();   }
  
  /**
   * Merging into a fresh builder copies only fields whose bits are set; passing the default
   * instance returns an untouched builder.
   */
  public static ToggleSettingsBuilder newBuilder(final ToggleSettings prototype) { return new ToggleSettingsBuilder().mergeFrom(prototype); }
  
  public final ToggleSettingsBuilder toBuilder() { return new ToggleSettingsBuilder().mergeFrom(this);   }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T { 
    throw (T) t; }
}
