/*
 * The constants carry no data; their names alone are what gets reported.
 */
package com.google.android.apps.shopper;

/**
 * How related items are shown, as reported to analytics.
 */
public enum ViewStyle {
  GRID, LIST
}
