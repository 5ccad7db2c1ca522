/*
 * Starts the sign-up when the user presses the positive button of its confirmation dialog.
 */
package com.google.android.plus1;

import android.content.DialogInterface;

/**
 * The positive button of the sign-up confirmation.
 */
final class PositiveClickListener implements DialogInterface.OnClickListener {
  private final BasePlusOneSignupActivity activity;

  PositiveClickListener(BasePlusOneSignupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.startSignup();
  }
}
