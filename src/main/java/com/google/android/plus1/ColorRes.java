/*
 * Gathers the resource ids of the colours the +1 buttons draw their text in.
 */
package com.google.android.plus1;

import com.google.android.apps.shopper.R;

/**
 * The +1 buttons' colours.
 */
final class ColorRes {
  static final int countTextColor = R.color.plus1_count_text;
  static final int textColor = R.color.plus1_text;

  private ColorRes() {
  }
}
