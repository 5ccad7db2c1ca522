/*
 * Hands each received broadcast to C2dmReceiverServiceBase.forwardIntent, which holds a wake lock
 * and starts the app's service, then reports RESULT_OK.
 */
package com.google.android.apps.common.c2dm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class C2dmBroadcastReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    C2dmReceiverServiceBase.forwardIntent(context, intent);
    setResult(Activity.RESULT_OK, null /* data */, null /* extra */);
  }
}
