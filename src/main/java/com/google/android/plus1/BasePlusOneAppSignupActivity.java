package com.google.android.plus1;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

/**
 * Signup Activity for +1 that looks up the launch intent of the Google+ app when it is created.
 * This Activity needs to be used with {@link BasePlusOneButton}.
 */
public abstract class BasePlusOneAppSignupActivity extends BasePlusOneSignupActivity {

  private static final String TAG = "PlusOneActivity";
  
  private static final Intent marketIntent = new Intent("android.intent.action.VIEW",
      Uri.parse("market://details?id=com.google.android.apps.plus"));

  private static final String PLUS_PKG = "com.google.android.apps.plus";
  
  private Intent launchIntent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    try {
      // Stays null when the Google+ app is missing or the lookup fails; the exception is caught so
      // that onCreate still completes.
      launchIntent = getPackageManager().getLaunchIntentForPackage(PLUS_PKG);
    } catch (Exception e) {
      // A missing package is an expected case and is logged at INFO, while any other failure is
      // logged as an error.
      if (e instanceof PackageManager.NameNotFoundException) {
        if (LogHelper.isLoggable(TAG, Log.INFO)) {
          Log.i(TAG, "Google+ app is not installed");
        }
      } else {
        if (LogHelper.isLoggable(TAG, Log.ERROR)) {
          Log.e(TAG, "Unexpected exception: " + e.toString());
        }
      }
    }
  }
}
