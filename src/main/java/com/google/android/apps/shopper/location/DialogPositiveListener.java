/*
 * On the dialog's positive button, finishes the activity that showed the dialog and starts nothing
 * else.
 */
package com.google.android.apps.shopper.location;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Accepts the unsupported location notice and closes its activity.
 */
final class DialogPositiveListener implements DialogInterface.OnClickListener {
  private Activity activity;

  DialogPositiveListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
