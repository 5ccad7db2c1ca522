/*
 * Holds a select filter: a label, a selection type and a list of FieldOption entries, built either
 * by parsing x or by SelectFieldBuilder. The builder sets type, label, options and bitField0
 * directly through the package-level fields, after the mc constructor has set both memo fields to
 * -1. Several public getters are aliases for the same data: getKey and getTitle for the label,
 * getSelectionMode for the type, and three names for the option count. h() requires a label and
 * that every option passes its own h(); i() and a() cover the type, the label and then every
 * option in order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SelectField extends mb implements ml {
  
  public static mm PARSER = new SelectFieldParser();

  private final static SelectField DEFAULT_INSTANCE;
  
  /**
   * -1 not computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized;
  
  private int memoizedSize;
  
  /**
   * Bit 0x1 means type was set and 0x2 means label was set; the builder copies only these two
   * bits.
   */
  int bitField0;
  
  SelectType type;
  
  /**
   * Holds Collections.emptyList(), a read-only wrapper or a list shared with a builder; this class
   * adds to it only while parsing, before it is wrapped.
   */
  List options;
  
  /**
   * A String or an lV; getLabel and getLabelBytes convert between the two.
   */
  Object label;
  
  static {
    // DEFAULT_INSTANCE is the identity that mergeFrom compares against to skip merging; its fields
    // come from initFields.
    DEFAULT_INSTANCE = new SelectField();

    DEFAULT_INSTANCE.initFields();
  }
  
  SelectField(final lX x, final ma registry) { this(x, registry, (byte) 0); }
  
  SelectField(final mc builder) { this(builder, (byte) 0); }
  
  /**
   * Leaves the fields for SelectFieldBuilder.buildPartialInternal to fill.
   */
  private SelectField(final mc builder, final byte unused) {
    memoizedIsInitialized = -1;
    memoizedSize = -1;
  }
  
  private SelectField() {
    super((byte)0);
    memoizedIsInitialized = -1;
    memoizedSize = -1;
  }
  
  public static SelectField getDefaultInstance() { return DEFAULT_INSTANCE; }
  
  private SelectField(final lX x, final ma registry, final byte unused) {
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
            case 0: done = true;
            continue;
            case 8:
              // An unknown type number makes forNumber return null; the value is dropped and type
              // stays SINGLE_SELECT with its bit clear.
              final SelectType value = SelectType.forNumber(x.k());
              if (value != null) {
                bitField0 |= 0x00000001;
                type = value;
              } 
            continue;
            case 18: bitField0 |= 0x00000002;
              label = x.i();
            continue;
            case 26:
              // mutable_bitField0_ bit 0x4 tracks whether options is this parse's own ArrayList;
              // the first code 26 creates it and later ones append in read order.
              if ((mutable_bitField0_ & 0x00000004) != 4) {
                options = new ArrayList();
                mutable_bitField0_ |= 0x4;
              } 
              options.add(x.a(FieldOption.PARSER, registry));
            continue;
            // Any other code goes to the inherited a(x, code); a false result ends the loop.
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
        // Runs on failure too, so even when parsing fails this message ends with a read-only
        // options list.
        if ((mutable_bitField0_ & 0x00000004) == 4)
          options = Collections.unmodifiableList(options);
      }
    } catch (final Throwable ex) {
      throw sneakyThrow(ex); 
    }
  }
  
  /**
   * A false result means type holds the SINGLE_SELECT default, which getType still returns.
   */
  public final boolean hasType() { return (bitField0 & 0x00000001) == 0x1; }
  
  public final SelectType getType() { return type; }
  
  public final boolean hasLabel() { return (bitField0 & 0x00000002) == 0x2; }
  
  public final String getLabel() {
    final Object ref = label;
    if (ref instanceof String) {
      return (String)ref;
    }
    final lV bs = (lV) ref;
    final String s = bs.d();
    // Caches the String only when e() is true; otherwise every call converts again.
    if (bs.e())
      label = s;
    return s;
  }
  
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
  
  public final int getOptionsCount() { return options.size(); }
  
  /**
   * The index must lie in 0 to getOptionsCount() - 1, or List.get throws
   * IndexOutOfBoundsException.
   */
  public final FieldOption getOptions(final int index) { return (FieldOption)options.get(index); }

  /** The newer search screens name a filter by its label. */
  public final String getKey() { return getLabel(); }

  public final String getTitle() { return getLabel(); }

  public final SelectType getSelectionMode() { return type; }

  public final int getOptionCount() { return options.size(); }

  public final FieldOption getOption(final int index) { return getOptions(index); }

  /**
   * Returns the held list itself, not a copy; adding through it throws
   * UnsupportedOperationException from the read-only wrapper or the empty list.
   */
  public final List<FieldOption> getOptionList() { return options; }

  /** As a chosen filter, its values are the texts of its options. */
  public final List<String> getValueList() {
    // Builds a new list on every call, so changes to it never reach the message; each getText call
    // may also switch an option's stored text to a String.
    final List<String> values = new ArrayList<String>();
    for (final Object option : options)
      values.add(((FieldOption) option).getText());
    return values;
  }

  public final int getValueCount() { return options.size(); }

  public static SelectFieldBuilder newBuilder() { return new SelectFieldBuilder(); }
  
  private void initFields() {
    type = SelectType.SINGLE_SELECT;
    label = "";
    options = Collections.emptyList();
  }
  
  @Override
  public final boolean h() {
    final byte isInitialized = memoizedIsInitialized;
    boolean isInitialized_ = false;
    if (isInitialized != -1) {
      isInitialized_ = isInitialized == 1;
    } else if (!hasLabel()) {
      memoizedIsInitialized = 0;
    } else {
      // Stops at the first option whose h() is false and memoizes 0. Example: a label is set and
      // options are [text set, text unset], so the check fails at index 1.
      for (int i = 0; i < getOptionsCount(); i++) {
        if (!getOptions(i).h()) {
          memoizedIsInitialized = 0;
          return false;
        } 
      } 
      memoizedIsInitialized = 1; isInitialized_ = true;
    } 
    return isInitialized_;
  }
  
  @Override
  public final void a(final lY outW) throws lZ {
    // Computes and memoizes the size before writing.
    i();
    if ((bitField0 & 0x00000001) == 0x1)
      outW.c(1, type.getNumber());
    if ((bitField0 & 0x00000002) == 0x2)
      outW.a(2, getLabelBytes());
    for (int i = 0; i < options.size(); i++)
      outW.a(3, (mj)options.get(i)); 
  }
  
  @Override
  public final int i() {
    int size = memoizedSize;
    // -1 means not computed; the sum covers type and label when their bits are set plus every
    // option under number 3, and it is stored once.
    if (size == -1) {
      int size2 = 0;
      if ((bitField0 & 0x00000001) == 0x1)
        size2 += lY.f(1, type.getNumber()); 
      if ((bitField0 & 0x00000002) == 0x2)
        size2 += lY.b(2, getLabelBytes()); 
      for (int i = 0; i < options.size(); i++)
        size2 += lY.b(3, (mj)options.get(i)); 
      size = size2;
      memoizedSize = size;
    } 
    return size;
  }
  
  @Override
  protected final Object writeReplace() {   return super.writeReplace();   }
  
  /**
   * mergeFrom(this) returns an untouched builder for the default instance, and that builder
   * already holds the same defaults.
   */
  public final SelectFieldBuilder toBuilder() {   return new SelectFieldBuilder().mergeFrom(this);   }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T { 
    throw (T) t; }
}
