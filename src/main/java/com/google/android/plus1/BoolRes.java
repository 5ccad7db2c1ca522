/*
 * Gathers the resource ids of the boolean flags the +1 buttons read.
 */
package com.google.android.plus1;

import com.google.android.apps.shopper.R;

/**
 * The +1 buttons' flags.
 */
final class BoolRes {
  static final int countHidden = R.bool.plus1_count_hidden;
  static final int inverseSpinner = R.bool.plus1_inverse_spinner;

  private BoolRes() {
  }
}
