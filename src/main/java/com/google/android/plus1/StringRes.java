/*
 * Aliases string resource ids of the app's R class under short names for the +1 code. Each
 * constant holds an id, not the text, which must be looked up through a Context or Resources.
 */
package com.google.android.plus1;

import com.google.android.apps.shopper.R;

/**
 * The +1 library's texts.
 */
final class StringRes {
  static final int accountTitle = R.string.plus1_account_title;
  static final int clickErrorTooltip = R.string.plus1_click_error_tooltip;
  static final int editAccount = R.string.plus1_edit_account;
  static final int errorMessage = R.string.plus1_error_message;
  static final int errorTooltip = R.string.plus1_error_tooltip;
  static final int offTooltip = R.string.plus1_off_tooltip;
  static final int signupDialogMessage = R.string.plus1_signup_dialog_message;
  static final int signupDialogTitle = R.string.plus1_signup_dialog_title;
  static final int signupError = R.string.plus1_signup_error;
  static final int signupProgress = R.string.plus1_signup_progress;
  static final int signupTitle = R.string.plus1_signup_title;
  static final int chooseAccount = R.string.plus1_choose_account;

  /**
   * Private, so the class only serves as a holder of constants.
   */
  private StringRes() {
  }
}
