/*
 * Logs "No" with the app's and the offered version codes when the user declines the update dialog;
 * it takes no other action.
 */
package com.google.android.apps.shopper.util;

import android.content.DialogInterface;

import unnamed.Analytics;

final class UpdateNoClickListener implements DialogInterface.OnClickListener {
  private int appVersion;
  private int updateVersion;

  UpdateNoClickListener(UpdateCheckTask owner, int currentVersion, int newVersion) {
    appVersion = currentVersion;
    updateVersion = newVersion;
  }

  @Override
  public final void onClick(DialogInterface dialog, int whichButton) {
    Analytics.logUpdateNotification(appVersion, updateVersion, "No");
  }
}
