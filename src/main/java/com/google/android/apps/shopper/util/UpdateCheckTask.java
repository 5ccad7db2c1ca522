/*
 * Asks the server in the background whether an update exists and, back on the UI thread, offers it
 * in a yes/no dialog. fetchUpdateInfo sends the platform, version code and locale and returns the
 * reply's first record, or null. onPostExecute keeps the highest version shown in shared
 * preferences, so each offered version gets the dialog at most once. The three listeners log the
 * user's answer.
 */
package com.google.android.apps.shopper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.android.apps.shopper.ShopperApplication;

import java.io.IOException;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.ClientInfo;
import unnamed.ClientInfoBuilder;
import unnamed.LogRecord;
import unnamed.ParseException;
import unnamed.Platform;
import unnamed.ProtoBundle;
import unnamed.ProtoMessage;

public final class UpdateCheckTask extends AsyncTask<Void, Void, LogRecord> {
  Activity activity;

  public UpdateCheckTask(Activity theActivity) {
    activity = theActivity;
  }

  @Override
  protected final LogRecord doInBackground(Void... params) {
    LogRecord result;
    result = fetchUpdateInfo();
    return result;
  }

  @Override
  protected final void onPostExecute(LogRecord update) {
    // isFlag marks a record that offers an update; anything else, including null from a failed
    // request, shows nothing.
    if (update != null && update.isFlag()) {
      // Check version number of update against version shown.
      SharedPreferences settings =
          PreferenceManager.getDefaultSharedPreferences(activity);
      int newVersion = update.getCount();
      int currentVersion = ShopperApplication.getVersionCode();
      // Defaults to -1 when nothing was ever shown, so any version of zero or above qualifies.
      int lastVersionShown =
          settings.getInt("preference_update_version_shown", -1);
      // The offered version is compared with the last one shown, not with the app's own version
      // code, which is only logged. It is saved before the dialog appears, so a dismissed dialog
      // still counts. Example: stored 5, offered 6 shows the dialog and stores 6; a later offer of
      // 6 is skipped.
      if (newVersion > lastVersionShown) {
        // Display dialog.
        settings.edit().putInt("preference_update_version_shown",
            newVersion).commit();
        Uri notificationUri = Uri.parse(update.getDetail());
        AlertDialog dialog = new AlertDialog.Builder(activity)
            .setTitle(update.getMessage())
            .setMessage(update.getSource())
            .setPositiveButton(android.R.string.yes,
                new UpdateYesClickListener(this, notificationUri,
                    currentVersion, newVersion))
            .setNegativeButton(android.R.string.no,
                new UpdateNoClickListener(this, currentVersion, newVersion))
            .setOnCancelListener(
                new UpdateCancelListener(this, currentVersion, newVersion))
            .create();
        dialog.setOwnerActivity(activity);
        dialog.show();
      }
    }
  }

  private LogRecord fetchUpdateInfo() {
    Locale locale = LocationMonitor.getInstance(activity).getLocale();
    ClientInfoBuilder clientInfoBuilder =
        ClientInfo
            .newBuilder()
            .setPlatform(Platform.ANDROID)
            .setVersion(ShopperApplication.getVersionCode())
            .setAppId(locale.getLanguage()).setAppName(locale.getCountry());
    ProtoMessage message =
        ProtoMessage.newBuilder().setClientInfo(clientInfoBuilder).build();
    LogRecord result = null;
    try {
      ProtoBundle responseBundle =
          ApiClient.getInstance(activity).sendRequestSafely(message, null,
              ApiClient.defaultChecker);
      if (responseBundle.getKeyCount() > 0) {
        result = responseBundle.getKey(0);
      }
      else {
        result = null;
      }
    } catch (IOException | ParseException ioe) {
    }
    // Network and parse failures both end as null, which onPostExecute treats as no update.
    return result;
  }
}
