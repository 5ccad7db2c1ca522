/*
 * Handles the accept button of the upgrade prompt: it views the stored link, then reports the
 * version pair and the outcome to Analytics.
 */
package com.google.android.apps.shopper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import unnamed.Analytics;

/**
 * Opens the upgrade link; the prompt closes unless the upgrade is forced. If no app can handle the
 * link, it logs "Failed" instead.
 */
final class UpgradeConfirmListener implements View.OnClickListener {
  private UpgradeDialogActivity activity;
  private Uri uri;
  private int appVersion;
  private int updateVersion;

  UpgradeConfirmListener(UpgradeDialogActivity activity, Uri uri, int currentVersion,
      int newVersion) {
    this.activity = activity;
    this.uri = uri;
    this.appVersion = currentVersion;
    this.updateVersion = newVersion;
  }

  @Override
  public final void onClick(View view) {
    String action;
    try {
      // If no activity handles the link, this throws before finish, so the prompt stays open and
      // the outcome becomes "Failed".
      activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
      // A forced upgrade leaves the prompt open even after the link's screen starts.
      if (!activity.forced) {
        activity.finish();
      }
      action = "Yes";
    } catch (ActivityNotFoundException e) {
      action = "Failed";
    }
    // Runs on both paths, so every click logs exactly one outcome.
    Analytics.logUpdateNotification(appVersion, updateVersion, action);
  }
}
