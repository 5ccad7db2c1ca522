/*
 * Gathers enabled, label and required for a ToggleSettings, each with a presence bit in bitField0,
 * and produces the message with build or buildPartial. mergeFrom copies only the set fields from a
 * message, parsePartialFrom parses and then merges, and the copy paths build a partial message and
 * merge it into a new builder.
 */
package unnamed;

public final class ToggleSettingsBuilder extends mc implements ml {
  
  private int bitField0;
  
  private boolean enabled;
  
  private Object label = "";
  
  private boolean required;
  
  @Override
  public final lT a(final lX inputStream, final ma extensionRegistry) {   return parsePartialFrom(inputStream, extensionRegistry);   }
  
  @Override
  public final mc c() {   return copy();   }
  
  @Override
  public final Object clone() {   return copy();   }
  
  @Override
  public final mc d() {
    // Resets each field along with its bit; the three masks clear 0x1, 0x2 and 0x4.
    super.d();
    enabled = false;
    bitField0 &= 0xFFFFFFFE;
    label = "";
    bitField0 &= 0xFFFFFFFD;
    required = false;
    bitField0 &= 0xFFFFFFFB;
    return this;
  }
  
  @Override
  public final lT e() {   return copy(); }
  
  @Override
  public final mj f() {   return buildPartial(); }
  
  ToggleSettingsBuilder() {}
  
  /**
   * Goes through a built message, so only fields whose bits are set carry over; unset fields keep
   * the new builder's defaults, which are the same values.
   */
  private ToggleSettingsBuilder copy() { return new ToggleSettingsBuilder().mergeFrom(buildPartial()); }
  
  public final ToggleSettings build() {
    ToggleSettings result = buildPartial();
    if (!result.h()) {
      throw a(result);
    }
    return result;
  }
  
  public final ToggleSettings buildPartial() {
    ToggleSettings buildTo = new ToggleSettings(this);
    int from = bitField0;
    int to = 0;
    // Bits are copied one by one, while values are copied even when unset, so the message holds
    // the defaults for those fields.
    if ((from & 0x1) == 1) {
      to |= 0x1;
    }
    buildTo.enabled = enabled;
    if ((from & 0x2) == 2) {
      to |= 0x2;
    }
    buildTo.label = label;
    if ((from & 0x4) == 4) {
      to |= 0x4;
    }
    buildTo.required = required;
    buildTo.bitField0 = to;
    return buildTo;
  }
  
  public final ToggleSettingsBuilder mergeFrom(final ToggleSettings other) {
    if (other == ToggleSettings.getDefaultInstance())
      return this;
    if (other.hasEnabled()) {
      bitField0 |= 0x1;
      enabled = other.getEnabled();
    }
    if (other.hasLabel()) {
      bitField0 |= 0x2;
      // Takes the stored form of the label, String or lV, without converting it.
      label = other.label;
    }
    if (other.hasRequired()) {
      bitField0 |= 0x4;
      required = other.getRequired();
    }
    return this;
  }
  
  /**
   * No field is required, so the builder always counts as complete.
   */
  @Override
  public final boolean h() {   return true; }
  
  private ToggleSettingsBuilder parsePartialFrom(final lX inputStream, final ma extensionRegistry) {
    try {
      ToggleSettings parsedMessage = null;
      try {
        parsedMessage = (ToggleSettings)ToggleSettings.PARSER.a(inputStream, extensionRegistry);
      }
      catch (final me parseException) {
        // Any partial message from parseException.a() is still merged by the finally block before
        // the exception moves on.
        parsedMessage = (ToggleSettings)parseException.a();
        throw parseException;
      } finally { if (parsedMessage != null)
        mergeFrom(parsedMessage); 
      }
      return this; } catch (final Throwable ex) {
      throw sneakyThrow(ex); 
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T { 
    throw (T) t; }
}
