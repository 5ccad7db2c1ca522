/*
 * Closes the sign-up screen when the user presses the negative button of its confirmation dialog,
 * so no sign-up starts.
 */
package com.google.android.plus1;

import android.content.DialogInterface;

/**
 * The negative button of the sign-up confirmation.
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {
  private final BasePlusOneSignupActivity activity;

  NegativeClickListener(BasePlusOneSignupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.close();
  }
}
