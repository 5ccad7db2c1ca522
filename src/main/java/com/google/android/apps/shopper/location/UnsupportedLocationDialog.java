/*
 * An activity that only shows a non-cancelable alert with the message passed in its intent, an OK
 * button and a second button, each handled by its own listener class.
 */
package com.google.android.apps.shopper.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.shopper.StringIds;

/**
 * Dialog that appears when a location isn't supported (ie. doesn't work with the APIs).
 */
public class UnsupportedLocationDialog extends Activity {

  private static final String PARAM_MESSAGE = "message_key";

  public static Intent createIntent(Context context, String message) {
    Intent dialogIntent = new Intent(context, UnsupportedLocationDialog.class);
    // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an activity,
    // such as a service or the application.
    dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    dialogIntent.putExtra(PARAM_MESSAGE, message);
    return dialogIntent;
  }

  @Override
  public void onResume() {
    // The dialog is built in onResume, so a new one is shown every time the activity resumes.
    super.onResume();
    Intent intent = getIntent();
    String message = intent.getStringExtra(PARAM_MESSAGE);

    AlertDialog.Builder dialog = new AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(getResources().getString(StringIds.ok), new DialogPositiveListener(this))
        .setNegativeButton(getResources().getString(StringIds.unsupported_location_negative),
            new DialogNegativeListener(this))
        .setTitle(StringIds.unsupported_location_title)
        .setCancelable(false);
    dialog.show();
  }
 }
