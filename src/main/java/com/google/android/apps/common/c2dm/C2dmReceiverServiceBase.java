/*
 * Runs as an IntentService that handles C2DM-related intents one at a time on a worker thread and
 * dispatches them by action. Broadcasts reach it through forwardIntent, which acquires a shared
 * static partial wake lock before starting the service. onHandleIntent releases that lock in its
 * finally block, so acquire and release pair up per handled intent. Registration, unregistration
 * and retry actions go to a lazily built CompositeRegistrar, and incoming messages go to the
 * subclass's MessageHandler. Delayed retries travel as a SCHEDULE_RETRY intent through this same
 * service, which then sets an AlarmManager alarm.
 */
package com.google.android.apps.common.c2dm;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

/**
 * Base class for C2DM receiver.
 */
public abstract class C2dmReceiverServiceBase extends IntentService
    implements RetryScheduler {

  protected abstract MessageHandler createReceiveHandler();

  protected abstract C2dmClient createRegistrationListener();

  protected abstract C2dmCallback createRegistrar();

  public C2dmReceiverServiceBase() {
    super("C2dmReceiverServiceBase");
    // forwardIntent targets the application's package name plus ".C2dmReceiverService", so the
    // subclass must have exactly that name in that package. The assert checks only the suffix, and
    // only when assertions are enabled.
    assert getClass().getName().endsWith(".C2dmReceiverService") : "C2dmReceiverServiceBase descendant MUST be named C2dmReceiverService";
    // If the process dies before onHandleIntent returns, the system restarts the service and
    // redelivers the intent.
    setIntentRedelivery(true);
  }

  /**
   * Created once and shared by every forwardIntent call and every onHandleIntent call.
   */
  private static PowerManager.WakeLock wakeLock;

  static void forwardIntent(Context context, Intent intent) {
    if (wakeLock == null) {
      PowerManager pm = (PowerManager) context
          .getSystemService(Context.POWER_SERVICE);
      wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "C2DM_LIB");
    }
    // Acquired before startService so the device stays awake until onHandleIntent's finally block
    // releases it.
    wakeLock.acquire();
    String receiver = context.getPackageName() + ".C2dmReceiverService";
    // Making the intent explicit routes it to this app's service, whatever its action.
    intent.setClassName(context, receiver);
    Log.i("C2dmBroadcastReceiverService",
        "Passing " + intent.toString() + " to " + receiver);
    ComponentName comp = context.startService(intent);
    if (comp != null) {
      Log.i("C2dmBroadcastReceiverService",
          "Intent sent to " + comp.flattenToShortString());
    } else {
      Log.e("C2dmBroadcastReceiverService",
          "Intent could not be sent - no handler");
    }
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    try {
      Log.i("C2dmBroadcastReceiverService",
          "Processing " + intent.toString());
      Context context = getApplicationContext();
      if (intent.getAction().equals("com.google.android.apps.common.c2dm.START")) {
        getCompositeRegistrar(context).resume();
      }
      else if (intent.getAction().equals("com.google.android.apps.common.c2dm.REGISTRATION")) {
        // This app-level action carries the sender id. When the "unregistered" extra is present,
        // it starts unregistration instead.
        String registrationId = intent.getStringExtra("sender_id");
        String unregistered = intent.getStringExtra("unregistered");
        if (unregistered != null) {
          getCompositeRegistrar(context).onStart();
        } else {
          getCompositeRegistrar(context).onRegistered(registrationId);
        }
      } else if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
        final String registrationId = intent.getStringExtra("registration_id");
        final String error = intent.getStringExtra("error");
        final String unregistered = intent.getStringExtra("unregistered");
        try {
          if (unregistered != null) {
            // Java evaluates getCompositeRegistrar(context) before the argument, so the registrar
            // field is already set when it is read.
            getCompositeRegistrar(context).onUnregistrationCompleted(registrar);
          } else if (error != null) {
            // Only SERVICE_NOT_AVAILABLE asks for a backed-off retry, and other errors abort.
            // UNKNOWN lets CompositeRegistrar derive the state from its own.
            getCompositeRegistrar(context)
                .onRegistrationError(context, registrar, 
                    error.equals("SERVICE_NOT_AVAILABLE"), error, RegistrationState2.UNKNOWN);
          } else {
            getCompositeRegistrar(context).onRegistrationSuccess(registrar, registrationId);
          }
        } catch (Exception e) {
          // Failures in registration handling are only logged, so the intent still counts as
          // handled and the wake lock is still released.
          Log.e("C2dmBroadcastReceiverService",
              "Registration error " + e.getMessage());
        }
      } else if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
          createReceiveHandler().onMessage(context, intent);
      } else if(intent.getAction().equals("com.google.android.apps.common.c2dm.RETRY")) {
        getCompositeRegistrar(context).retry();
      } else if(intent.getAction().equals("com.google.android.apps.common.c2dm.SCHEDULE_RETRY")) {
        // schedule a future retry action
        long backoff = intent.getLongExtra("retry_wait", 1000);
        // The backoff falls back to 1000 ms when the "retry_wait" extra is missing.
        Log.d("C2dmBroadcastReceiverService", "Scheduling registration retry, backoff = "
            + backoff);
        final Intent retryIntent = new Intent("com.google.android.apps.common.c2dm.RETRY");
        // With request code 0 and no flags, an equal RETRY intent yields the same PendingIntent,
        // so a new am.set replaces any pending retry alarm instead of adding one.
        PendingIntent retryPIntent = PendingIntent
            .getBroadcast(context,
                0 /*requestCode*/,
                retryIntent,
                0 /*flags*/);
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake a sleeping device; the retry fires at the first wake
        // after the deadline.
        am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + backoff, retryPIntent);
      } else {
        Log.e("C2dmBroadcastReceiverService", "Unknown intent");
      }
    } finally {
      // The null check covers an intent that reaches this process without passing through
      // forwardIntent, such as a redelivered one.
      if(wakeLock != null)
        wakeLock.release();
    }
  }

  @Override
  public final void scheduleRetry(Context context, long backoff) {
    // The alarm is not set here. The request goes through forwardIntent so the alarm is set on the
    // service's worker thread while the wake lock is held.
    final Intent retryIntent = new Intent("com.google.android.apps.common.c2dm.SCHEDULE_RETRY");
    retryIntent.putExtra("retry_wait", backoff);
    forwardIntent(context, retryIntent);
  }

  /**
   * Lazily creates the composite registrar, which runs the C2DM service
   * registrar first and then the registrar supplied by the subclass.
   */
  private CompositeRegistrar getCompositeRegistrar(final Context context) {
    // ServiceRegistrar comes first, so the C2DM registration id it obtains becomes the senderId
    // argument that the subclass's registrar receives.
    if (compositeRegistrar == null) {
      registrar = new ServiceRegistrar(context);
      compositeRegistrar = new CompositeRegistrar(context,
          new C2dmCallback[] { registrar, createRegistrar() }, this);
      // The subclass listener receives only the final success or completion and the errors relayed
      // by the composite.
      compositeRegistrar.onClientReady(createRegistrationListener());
    }
    return compositeRegistrar;
  }

  private CompositeRegistrar compositeRegistrar;
  private ServiceRegistrar registrar;
}
