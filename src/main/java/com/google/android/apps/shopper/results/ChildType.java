package com.google.android.apps.shopper.results;

/**
 * Enumeration of entry types contained in the expandable list adapter.
 *
 */
public enum ChildType {
  /**
   * The order has no effect; the adapter and listener switch on the names.
   */
  DESCRIPTION,
  RELATED_PRODUCT,
  ACCESSORY,
  VIDEO,
  SPECS_HEADER,
  SPECS_ENTRY
}
