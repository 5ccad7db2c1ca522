/*
 * Closes the web sign-up screen when the user cancels its progress dialog.
 */
package com.google.android.plus1;

import android.content.DialogInterface;

/**
 * The sign-up's progress was cancelled: the screen closes.
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {
  private final BasePlusOneWebSignupActivity activity;

  ProgressCancelListener(BasePlusOneWebSignupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.close();
  }
}
