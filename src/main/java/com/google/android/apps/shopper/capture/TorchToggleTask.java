/*
 * Asks CameraManager for the opposite of the activity's torchMode. Only when a torch exists does
 * it flip torchMode, the button's selected state and the saved preference that openCamera and
 * onResume read. The button is re-enabled either way, undoing TorchClickListener's disable.
 */
package com.google.android.apps.shopper.capture;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class TorchToggleTask
  implements Runnable
{
  private TorchClickListener listener;

  TorchToggleTask(TorchClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    if (CameraManager.getInstance().setTorch(!this.listener.activity.torchMode))
    {
      this.listener.activity.torchMode = (!this.listener.activity.torchMode);
      this.listener.activity.torchButton.setSelected(this.listener.activity.torchMode);
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.listener.activity).edit();
      editor.putBoolean("preferences_torch_mode", this.listener.activity.torchMode);
      editor.commit();
    }
    this.listener.activity.torchButton.setEnabled(true);
  }
}
