package com.google.android.apps.shopper.capture;

import android.content.DialogInterface;

/**
 * Dialog listener that finishes the handler's capture activity, whichever button was pressed.
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {
  private CaptureHandler handler;

  FinishOnClickListener(CaptureHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    handler.activity.finish();
  }
}
