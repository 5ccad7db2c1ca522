/*
 * Gathers the resource ids of the sizes, margins and padding the +1 buttons lay out their text and
 * count with.
 */
package com.google.android.plus1;

import com.google.android.apps.shopper.R;

/**
 * The +1 buttons' dimensions.
 */
final class DimenRes {
  static final int countMargin = R.dimen.plus1_count_margin;
  static final int countTextSize = R.dimen.plus1_count_text_size;
  static final int paddingTop = R.dimen.plus1_padding_top;
  static final int textMarginLeft = R.dimen.plus1_text_margin_left;
  static final int textSize = R.dimen.plus1_text_size;

  private DimenRes() {
  }
}
