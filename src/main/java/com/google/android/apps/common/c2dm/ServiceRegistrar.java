/*
 * Connects the C2dmCallback steps to the platform C2DM service by sending REGISTER and UNREGISTER
 * intents to the com.google.android.gsf package with startService. It only sends the requests.
 * Results arrive later as com.google.android.c2dm.intent.REGISTRATION broadcasts, which
 * C2dmReceiverServiceBase reports to CompositeRegistrar with this instance as the registrar, so
 * those reports pass the composite's registrars[index] identity check.
 */
package com.google.android.apps.common.c2dm;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class ServiceRegistrar implements C2dmCallback {
  public ServiceRegistrar(Context context) {
    Log.i("C2DMServiceRegistrar", "Creating C2DMServiceRegistrar registrar");
    this.context = context;
  }

  /**
   * The client is not kept, because results come back through broadcasts rather than through this
   * callback.
   */
  @Override
  public final void onClientReady(C2dmClient registrationListener) {
  }

  @Override
  public final void onRegistered(String senderId) {
    final Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
    registrationIntent.setPackage("com.google.android.gsf");
    final Intent dummyIntent = new Intent();
    // The empty-intent PendingIntent goes in the "app" extra so the receiving service can tell
    // which package sent the request.
    PendingIntent dummyPIntent = PendingIntent.getBroadcast(context, 0 /*requestCode*/, dummyIntent, 0 /*flags*/);
    registrationIntent.putExtra("app", dummyPIntent); 
    registrationIntent.putExtra("sender", senderId);
    ComponentName comp = context.startService(registrationIntent);
    // A null component is only logged. No error reaches the composite, which stays in its
    // in-progress state until resume() or retry() runs.
    if (comp != null) {
      Log.i("C2DMServiceRegistrar",
          "Registration intent sent to " + comp.flattenToShortString());
    } else {
      Log.e("C2DMServiceRegistrar",
          "Registration intent could not be sent - no handler");
    }
  }

  @Override
  public final void onStart() {
    final Intent unregIntent = new Intent("com.google.android.c2dm.intent.UNREGISTER");
    unregIntent.setPackage("com.google.android.gsf");
    final Intent dummyIntent = new Intent();
    PendingIntent dummyPIntent = PendingIntent.getBroadcast(context, 0 /*requestCode*/, dummyIntent, 0 /*flags*/);
    unregIntent.putExtra("app", dummyPIntent); 
    context.startService(unregIntent);
    ComponentName comp = context.startService(unregIntent);
    if (comp != null) {
      Log.i("C2DMServiceRegistrar",
          "UnRegistration intent sent to " + comp.flattenToShortString());
    } else {
      Log.e("C2DMServiceRegistrar",
          "UnRegistration intent could not be sent - no handler");
    }
  }

  private Context context;
}
