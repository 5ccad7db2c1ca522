/*
 * Keeps the version pair the prompt was opened with and reports it to Analytics with the answer
 * "No".
 */
package com.google.android.apps.shopper;

import android.view.View;

import unnamed.Analytics;

/**
 * Declines the upgrade: logs the versions and closes the prompt.
 */
final class UpgradeCancelListener implements View.OnClickListener {
  private UpgradeDialogActivity activity;
  private int appVersion;
  private int updateVersion;

  UpgradeCancelListener(UpgradeDialogActivity activity, int currentVersion, int newVersion) {
    this.activity = activity;
    this.appVersion = currentVersion;
    this.updateVersion = newVersion;
  }

  @Override
  public final void onClick(View view) {
    // Unlike UpgradeConfirmListener, the answer is fixed and the prompt always closes, forced or
    // not.
    Analytics.logUpdateNotification(appVersion, updateVersion, "No");
    activity.finish();
  }
}
