/*
 * Logs "Canceled" with the app's and the offered version codes when the update dialog is canceled,
 * for example by the back key, rather than answered with a button.
 */
package com.google.android.apps.shopper.util;

import android.content.DialogInterface;

import unnamed.Analytics;

final class UpdateCancelListener implements DialogInterface.OnCancelListener {
  private int appVersion;
  private int updateVersion;

  UpdateCancelListener(UpdateCheckTask owner, int currentVersion, int newVersion) {
    this.appVersion = currentVersion;
    this.updateVersion = newVersion;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    Analytics.logUpdateNotification(appVersion, updateVersion, "Canceled");
  }
}
