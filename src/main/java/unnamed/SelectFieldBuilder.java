/*
 * Collects a type, label and options for a SelectField and produces it with build, which rejects
 * results that fail h(), or with f() and the copy paths, which skip that check. bitField0 bits 0x1
 * and 0x2 mark type and label as set, while bit 0x4 instead records that options is the builder's
 * own ArrayList. Option lists pass between builder and message by reference, and
 * ensureOptionsIsMutable copies before any add to a list the builder does not own, so built
 * messages never see later edits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SelectFieldBuilder extends mc implements ml {
  
  private int bitField0;
  
  private SelectType type = SelectType.SINGLE_SELECT;
  
  private Object label = "";
  
  private List options = Collections.emptyList();
  
  @Override
  public final lT a(final lX inputStream, final ma extensionRegistry) {   return parsePartialFrom(inputStream, extensionRegistry);   }
  
  @Override
  public final mc c() {   return copy();   }
  
  @Override
  public final Object clone() {   return copy();   }
  
  @Override
  public final mc d() {
    // Resets each field to its default and clears its bit; the masks 0xFFFFFFFE, 0xFFFFFFFD and
    // 0xFFFFFFFB clear 0x1, 0x2 and 0x4. Example: bitField0 0x7 ends as 0.
    super.d();
    type = SelectType.SINGLE_SELECT;
    bitField0 &= 0xFFFFFFFE;
    label = "";
    bitField0 &= 0xFFFFFFFD;
    options = Collections.emptyList();
    bitField0 &= 0xFFFFFFFB;
    return this;
  }
  
  @Override
  public final lT e() {   return copy(); }
  
  @Override
  public final mj f() {   return buildPartialInternal(); }
  
  SelectFieldBuilder() {}
  
  /**
   * buildPartialInternal wraps an owned list and drops bit 0x4, so after copying, this builder
   * must copy its list again before its next add.
   */
  private SelectFieldBuilder copy() { return new SelectFieldBuilder().mergeFrom(buildPartialInternal()); }
  
  public final SelectField build() {
    final SelectField result = buildPartialInternal();
    // Example: options added with addValue but no setKey leave the label bit clear, so h() fails
    // and the result of a(result) is thrown.
    if (!result.h())
      throw a((mj) result); 
    return (SelectField)result;
  }
  
  private SelectField buildPartialInternal() {
    SelectField result = new SelectField(this);
    int from_bitField0_ = bitField0;
    int to_bitField0_ = 0;
    // Only bits 0x1 and 0x2 move to the message; type and label are copied whether or not their
    // bit is set, so unset fields carry the defaults.
    if ((from_bitField0_ & 0x1) == 1)
      to_bitField0_ |= 0x1; 
    result.type = type;
    if ((from_bitField0_ & 0x2) == 2)
      to_bitField0_ |= 0x2; 
    result.label = label;
    // Wraps an owned list read-only and gives up ownership, so message and builder share it and
    // the next add copies first.
    if ((bitField0 & 0x4) == 4) {
      options = Collections.unmodifiableList(options);
      bitField0 &= 0xFFFFFFFB;
    } 
    result.options = options;
    result.bitField0 = to_bitField0_;
    return result;
  }
  
  public final SelectFieldBuilder mergeFrom(final SelectField other) {
    // An identity check only: an empty message that is not the default instance runs the steps
    // below and likewise changes nothing.
    if (other == SelectField.getDefaultInstance())
      return this;
    if (other.hasType()) {
      final SelectType otherType = other.getType();
      if (otherType == null)
        throw new NullPointerException();
      bitField0 |= 0x1;
      type = otherType;
    }
    if (other.hasLabel()) {
      bitField0 |= 0x2;
      // Copies the stored form, String or lV, without converting it.
      label = other.label;
    } 
    if (!other.options.isEmpty()) {
      // An empty builder list adopts the other list by reference with bit 0x4 clear; otherwise
      // both are joined in an owned list. Example: [a] merged with [b, c] gives [a, b, c].
      if (options.isEmpty()) {
        options = other.options;
        bitField0 &= 0xFFFFFFFB;
      } else {
        ensureOptionsIsMutable();
        options.addAll(other.options);
      } 
    }
    return this;
  }
  
  @Override
  public final boolean h() {
    // Applies the same rule as SelectField.h(), checked afresh on every call because the builder
    // can change.
    if (!((bitField0 & 0x2) == 2 ? true : false))
      return false; 
    for (int i = 0; i < options.size(); i++) {
      if (!getOptions(i).h())
        return false; 
    } 
    return true;
  }
  
  private SelectFieldBuilder parsePartialFrom(final lX inputStream, final ma extensionRegistry) {
    try {
      SelectField parsedMessage = null;
      try {
        // PARSER builds a full SelectField from the input, and the finally block then merges it
        // into this builder.
        parsedMessage = (SelectField)SelectField.PARSER.a(inputStream, extensionRegistry);
      }
      catch (final me parseException) {
        // Whatever message parseException.a() returns is merged in the finally block before the
        // exception moves on, so fields read before a failure are kept.
        parsedMessage = (SelectField)parseException.a();
        throw parseException;
      } finally { if (parsedMessage != null)
        mergeFrom(parsedMessage); 
      }
      return this; } catch (final Throwable ex) {
      throw sneakyThrow(ex); 
    }
  }
  
  private void ensureOptionsIsMutable() {
    if ((bitField0 & 0x4) != 4) {
      // Copies once; bit 0x4 then marks the list as owned, so further adds go straight in.
      options = new ArrayList(options);
      bitField0 |= 0x4;
    } 
  }
  
  public final FieldOption getOptions(final int index) { return (FieldOption)options.get(index); }
  
  public final SelectFieldBuilder addOptions(final FieldOption option) {
    if (option == null)
      throw new NullPointerException(); 
    ensureOptionsIsMutable();
    options.add(option);
    return this;
  }
  
  public final SelectFieldBuilder addOption(final FieldOption option) { return addOptions(option); }

  /** Sets the label, which the newer search screens call the filter's key. */
  public final SelectFieldBuilder setKey(final String key) {
    if (key == null)
      throw new NullPointerException();
    bitField0 |= 0x2;
    label = key;
    return this;
  }

  /** Adds an option with the value as its text. */
  public final SelectFieldBuilder addValue(final String value) { return addOptions(FieldOption.withText(value)); }

  public final int getValueCount() { return options.size(); }

  public final SelectFieldBuilder clearOptions() {
    // Replaces the reference instead of clearing in place, so a message already built from this
    // builder keeps its options.
    options = Collections.emptyList();
    bitField0 &= 0xFFFFFFFB;
    return this;
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T { 
    throw (T) t; }
  
}
