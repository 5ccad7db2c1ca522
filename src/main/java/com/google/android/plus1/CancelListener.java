/*
 * Closes the sign-up screen when its confirmation dialog is cancelled.
 */
package com.google.android.plus1;

import android.content.DialogInterface;

/**
 * The sign-up confirmation was cancelled: the screen closes.
 */
final class CancelListener implements DialogInterface.OnCancelListener {
  private final BasePlusOneSignupActivity activity;

  CancelListener(BasePlusOneSignupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.close();
  }
}
