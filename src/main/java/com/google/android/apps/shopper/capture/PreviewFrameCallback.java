/*
 * Delivers one preview frame to the handler stored by requestPreviewFrame, with the bytes as obj
 * and the camera resolution as arg1 and arg2. It then clears the handler, so each later frame
 * needs a new request.
 */
package com.google.android.apps.shopper.capture;

import android.hardware.Camera;
import android.os.Message;

final class PreviewFrameCallback
  implements Camera.PreviewCallback
{
  private CameraManager cameraManager;

  PreviewFrameCallback(CameraManager cameraManager)
  {
    this.cameraManager = cameraManager;
  }

  @Override
  public final void onPreviewFrame(byte[] data, Camera camera)
  {
    if (this.cameraManager.previewHandler != null)
    {
      Message message = this.cameraManager.previewHandler.obtainMessage(this.cameraManager.previewMessage, this.cameraManager.cameraResolution.x, this.cameraManager.cameraResolution.y, data);
      message.sendToTarget();
      this.cameraManager.previewHandler = null;
    }
  }
}
