package com.google.android.apps.shopper.results;

/**
 * Wrapper class for assembling a list entry of a particular type.
 *
 */
public final class ProductDetailsChild {

  private Object value;
  private ChildType type;

  public ProductDetailsChild(Object value, ChildType type) {
    // The value's class must match the type, as the casts in the adapter and click listener
    // expect: CachedProduct, Metadata, String or Item2.
    this.value = value;
    this.type = type;
  }

  public Object getValue() {
    return value;
  }

  public ChildType getType() {
    return type;
  }
}
