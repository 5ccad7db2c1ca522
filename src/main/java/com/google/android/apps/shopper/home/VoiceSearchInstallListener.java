/*
 * Dialog listener that opens a market search for one package so the user can install a voice
 * recognizer. If no app can handle the market link, it shows the voice-search-missing dialog
 * instead.
 */
package com.google.android.apps.shopper.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Click listener that launches the install for voice search.
 */
final class VoiceSearchInstallListener implements DialogInterface.OnClickListener {
  private Activity activity;
  private String packageName;

  VoiceSearchInstallListener(Activity activity, String packageName) {
    this.activity = activity;
    this.packageName = packageName;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Uri uri = Uri.parse("market://search?q=pname:" + packageName);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException anfe) {
      VoiceSearchLauncher.showVoiceSearchMissing(activity);
    }
  }
}
