/*
 * Aliases the app's attribute id arrays for both +1 button styleables; the arrays are shared, so
 * never modify them.
 */
package com.google.android.plus1;

import com.google.android.apps.shopper.R;

/**
 * The +1 buttons' styleables.
 */
final class StyleableRes {
  static final int[] plusOneButton = R.styleable.plusOneButton;
  static final int[] plusOneButtonWithCounts = R.styleable.plusOneButtonWithCounts;

  private StyleableRes() {
  }
}
