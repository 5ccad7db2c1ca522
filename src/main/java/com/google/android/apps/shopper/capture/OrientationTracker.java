/*
 * Switches the capture overlay between portrait and landscape layouts from device-tilt readings.
 * The switch-on and switch-back angles differ, so the layout doesn't flicker at a boundary. Each
 * switch, and the first layout pass, reorients the StatusView and rotates the torch button.
 */
package com.google.android.apps.shopper.capture;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.google.android.apps.shopper.util.ErrorNotifier;

final class OrientationTracker extends OrientationEventListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  private boolean landscape = false;
  private boolean layoutPending = true;
  private boolean isPortrait;
  private CaptureActivity activity;

  public OrientationTracker(CaptureActivity captureActivity, Context context)
  {
    super(context);
    this.activity = captureActivity;
    int rotation = ((WindowManager)this.activity.getSystemService("window")).getDefaultDisplay().getOrientation();
    // Config orientation 1 is portrait and 2 is landscape. A display rotation of 1 or 3 is a
    // quarter turn, which inverts the natural orientation. An undefined config counts as portrait.
    int configOrientation = this.activity.getResources().getConfiguration().orientation;
    // work out whether the device's natural orientation is portrait
    if ((configOrientation != 2) && (configOrientation != 1))
      this.isPortrait = true;
    else if ((rotation != 1) && (rotation != 3))
      this.isPortrait = (configOrientation == 1);
    else
      this.isPortrait = (configOrientation == 2);
  }

  @Override
  public final void onOrientationChanged(int degrees)
  {
    // -1 means there is no reading. A natural-portrait device switches at 181-304 degrees and back
    // below 90 or above 325. A natural-landscape device switches below 35 or above 270 and back at
    // 56-179.
    if (degrees == -1)
      return;
    if (this.isPortrait)
    {
      if (this.landscape)
      {
        if ((degrees <= 325) && (degrees >= 90))
          return;
        toggleLayout();
        return;
      }
      if ((degrees <= 180) || (degrees >= 305))
        return;
    }
    else if (this.landscape ? (degrees <= 55) || (degrees >= 180) : (degrees <= 270) && (degrees >= 35))
    {
      return;
    }
    toggleLayout();
  }

  @Override
  public final void onGlobalLayout()
  {
    if (this.layoutPending)
    {
      this.layoutPending = false;
      this.activity.statusView.setOrientation(this.landscape);
      ErrorNotifier.setViewRotated(this.activity.torchButton, !this.landscape);
    }
  }

  private void toggleLayout()
  {
    this.landscape = (!this.landscape);
    this.activity.statusView.setOrientation(this.landscape);
    ErrorNotifier.setViewRotated(this.activity.torchButton, !this.landscape);
  }
}
