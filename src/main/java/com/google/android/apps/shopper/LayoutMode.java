/*
 * The two ways a list is laid out; analytics uses the constant's name, GRID or LIST, as the label.
 */
package com.google.android.apps.shopper;

/**
 * How a list of items is laid out, as reported to analytics.
 */
public enum LayoutMode {
  GRID, LIST
}
