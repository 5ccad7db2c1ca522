/*
 * Forwards the camera's autofocus result, as a one-shot message carrying the success flag, to the
 * handler CameraManager stored in requestAutoFocus. It then clears that handler, so later
 * callbacks send nothing until focus is requested again.
 */
package com.google.android.apps.shopper.capture;

import android.hardware.Camera;
import android.os.Message;

final class AutoFocusListener
  implements Camera.AutoFocusCallback
{
  private CameraManager cameraManager;

  AutoFocusListener(CameraManager cameraManager)
  {
    this.cameraManager = cameraManager;
  }

  @Override
  public final void onAutoFocus(boolean success, Camera camera)
  {
    if (this.cameraManager.autoFocusHandler != null)
    {
      Message message = this.cameraManager.autoFocusHandler.obtainMessage(this.cameraManager.autoFocusMessage, Boolean.valueOf(success));
      message.sendToTarget();
      this.cameraManager.autoFocusHandler = null;
    }
  }
}
