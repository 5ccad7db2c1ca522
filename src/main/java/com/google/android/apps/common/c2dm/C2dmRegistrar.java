/*
 * Static entry points that build C2DM request intents and hand each one to
 * C2dmReceiverServiceBase.forwardIntent; start first checks the platform version.
 */
package com.google.android.apps.common.c2dm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public final class C2dmRegistrar {
  private static final String LOG_TAG = "Registrar";

  public static void start(Context context) {
    // Build.VERSION.SDK is a string, so it is parsed first; for example "7" only logs an error and
    // sends nothing, while "8" forwards the START intent.
    if (Integer.parseInt(Build.VERSION.SDK) <= 7) {
      Log.e(LOG_TAG, "C2DM is not available on SDK version 7 or below.");
    } else {
      C2dmReceiverServiceBase.forwardIntent(context,
          new Intent("com.google.android.apps.common.c2dm.START"));
    }
  }

  public static void register(Context context, String senderID) {
    Intent registrationIntent = new Intent("com.google.android.apps.common.c2dm.REGISTRATION");
    registrationIntent.putExtra("sender_id", senderID);
    C2dmReceiverServiceBase.forwardIntent(context, registrationIntent);
  }

  public static void unregister(Context context) {
    // Uses the same action as register; the "unregistered" extra in place of "sender_id" is what
    // tells the two requests apart.
    Intent unregistrationIntent = new Intent("com.google.android.apps.common.c2dm.REGISTRATION");
    unregistrationIntent.putExtra("unregistered", "1");
    C2dmReceiverServiceBase.forwardIntent(context, unregistrationIntent);
  }
}
