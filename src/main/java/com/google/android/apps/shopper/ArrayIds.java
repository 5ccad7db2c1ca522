/*
 * Re-exports an array resource id under a local name; the int is the id, not the array.
 */
package com.google.android.apps.shopper;

/**
 * Array resources under the names the newer screens use.
 */
public final class ArrayIds {

  private ArrayIds() {
  }

  // Orders (lurch).
  public static final int order_actions = R.array.order_actions;
}
