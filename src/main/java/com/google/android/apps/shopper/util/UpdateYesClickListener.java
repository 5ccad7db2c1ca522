/*
 * Opens the update's link when the user accepts, then logs the outcome with both version codes.
 */
package com.google.android.apps.shopper.util;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import unnamed.Analytics;

final class UpdateYesClickListener implements DialogInterface.OnClickListener {
  private UpdateCheckTask owner;
  private Uri uri;
  private int appVersion;
  private int updateVersion;

  UpdateYesClickListener(UpdateCheckTask owner, Uri uri,
      int currentVersion, int newVersion) {
    this.owner = owner;
    this.uri = uri;
    this.appVersion = currentVersion;
    this.updateVersion = newVersion;
  }

  @Override
  public final void onClick(DialogInterface dialog, int whichButton) {
    String action;
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW,
          uri);
      owner.activity.startActivity(intent);
      // Finishing runs only after startActivity succeeds. If no app can view the link,
      // ActivityNotFoundException skips it, the activity stays open and the outcome is logged as
      // "Failed".
      owner.activity.finish();
      action = "Yes";
    } catch (ActivityNotFoundException e1) {
      action = "Failed";
    }
    Analytics.logUpdateNotification(appVersion, updateVersion, action);
  }
}
