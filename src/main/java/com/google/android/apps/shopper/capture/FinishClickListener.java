/*
 * Finishes the capture activity when a button of its camera-error dialog is pressed.
 */
package com.google.android.apps.shopper.capture;

import android.content.DialogInterface;

final class FinishClickListener
  implements DialogInterface.OnClickListener
{
  private CaptureActivity activity;

  FinishClickListener(CaptureActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.finish();
  }
}
