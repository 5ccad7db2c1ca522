/*
 * On a torch tap, disables the button so taps don't stack, then hands a TorchToggleTask to the
 * capture handler's runAfterFocus.
 */
package com.google.android.apps.shopper.capture;

import android.view.View;

final class TorchClickListener
  implements View.OnClickListener
{
  final CaptureActivity activity;

  TorchClickListener(CaptureActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.torchButton.setEnabled(false);
    this.activity.resultHandler.runAfterFocus(new TorchToggleTask(this));
  }
}
