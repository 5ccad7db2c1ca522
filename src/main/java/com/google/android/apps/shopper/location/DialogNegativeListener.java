/*
 * On the dialog's negative button, opens SelectLocationActivity and then finishes the current
 * activity, so going back doesn't return to the notice.
 */
package com.google.android.apps.shopper.location;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Leaves the unsupported location notice for the location chooser.
 */
final class DialogNegativeListener implements DialogInterface.OnClickListener {
  private Activity activity;

  DialogNegativeListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.startActivity(new Intent(activity, SelectLocationActivity.class));
    activity.finish();
  }
}
