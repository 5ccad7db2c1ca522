/*
 * Aliases the app's +1 button and tooltip style resource ids for the +1 code.
 */
package com.google.android.plus1;

import com.google.android.apps.shopper.R;

/**
 * The +1 buttons' styles.
 */
final class StyleRes {
  static final int plusOneButton = R.style.plus1_button;
  static final int tooltip = R.style.plus1_tooltip;

  private StyleRes() {
  }
}
