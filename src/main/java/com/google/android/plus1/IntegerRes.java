/*
 * Gathers the resource ids of the integer settings the +1 buttons read.
 */
package com.google.android.plus1;

import com.google.android.apps.shopper.R;

/**
 * The +1 buttons' numbers.
 */
final class IntegerRes {
  static final int lines = R.integer.plus1_lines;
  static final int size = R.integer.plus1_size;

  private IntegerRes() {
  }
}
