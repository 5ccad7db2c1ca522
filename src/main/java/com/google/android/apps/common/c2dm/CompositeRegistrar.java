/*
 * Drives registration or unregistration through an ordered array of C2dmCallback registrars, one
 * at a time. It persists the state, the current index and each step's input through
 * RegistrationStore, so a restarted process can resume. onRegistered starts at index 0, and each
 * matching onRegistrationSuccess advances the index and passes the returned id to the next
 * registrar until the last one succeeds. Unregistration walks the same order through onStart and
 * onUnregistrationCompleted. Errors either schedule a backed-off retry, which re-calls the current
 * registrar through retry(), or abort to NOT_REGISTERED.
 */
package com.google.android.apps.common.c2dm;

import android.content.Context;
import android.util.Log;

/**
 * Composite registrar implementing the registration logic, including retry handler.
 */
class CompositeRegistrar implements C2dmCallback, C2dmClient {
  private static String TAG = "CompositeRegistrar";

  private RegistrationState      state;
  private RegistrationStore        prefs;
  private BackoffCalculator backoff;
  private C2dmCallback[]     registrars;
  /**
   * Position of the registrar now running, persisted under KEY_CUR_SVC. It stays below
   * registrars.length except briefly inside the success handlers.
   */
  private int          index;
  private C2dmClient listener;
  private final RetryScheduler retryScheduler;

  /**
   * Construct the registrator with the registrars and retry mechanism to use.
   * 
   * @param context the application context
   * @param registrars the registrars to call in order; must not be null or empty
   * @param retryScheduler schedules delayed retries after a failure
   */
  public CompositeRegistrar(Context context, C2dmCallback[] registrars, RetryScheduler retryScheduler) {
    this.retryScheduler = retryScheduler;
    assert registrars != null;
    assert registrars.length > 0;
    Log.i(TAG, "Creating composite");
    prefs = new RegistrationStore(context);
    this.registrars = registrars;
    // A stored name that is not a RegistrationState constant makes valueOf throw
    // IllegalArgumentException.
    String stateStr = prefs.getStringOrDefault(RegistrationStore.KEY_STATE, RegistrationState.NOT_REGISTERED.name());
    state = RegistrationState.valueOf(stateStr);
    index = (int)prefs.getLong2(RegistrationStore.KEY_CUR_SVC, /*defRet*/0L);
    // A stored index past the end, for example 2 with two registrars, discards the pending
    // operation and resets to NOT_REGISTERED at index 0.
    if(index >= registrars.length) {
      resetServiceCounter();
      setState(RegistrationState.NOT_REGISTERED);
    }
    // Each registrar reports back to this composite, which checks every report against
    // registrars[index].
    for (int i=0; i<registrars.length; i++)
      registrars[i].onClientReady(this);
    backoff = new BackoffCalculator(prefs);
  }

  /**
   * complete pending registration - no-op if all done
   */
  public final void resume() {
    // Only in-progress states are replayed; REGISTERED and NOT_REGISTERED do nothing.
    if(state == RegistrationState.REGISTERING || state == RegistrationState.UNREGISTERING) {
      Log.i(TAG, "Resuming pending registration");
      /* registration in progress */
      retry();
    }
  }

  @Override
  public final void onClientReady(C2dmClient listener) {
    this.listener = listener;
  }

  @Override
  public final void onRegistered(String senderId) {
    Log.i(TAG, "register " + senderId);
    resetServiceCounter();
    // The state is persisted before the first registrar call, so an interrupted start can be
    // replayed by resume().
    setState(RegistrationState.REGISTERING);
    advanceRegistration(senderId);
  }

  /**
   * Unregister this instance, starting with the first registrar.
   */
  @Override
  public final void onStart() {
    Log.i(TAG, "unregister ");
    resetServiceCounter();
    setState(RegistrationState.UNREGISTERING);
    registrars[index].onStart();
  }

  /**
   * Make the next registration step.
   */
  private void advanceRegistration(String senderId) {
    Log.i(TAG, "advanceRegistration " + senderId);
    // Resets the stored backoff to 30000 for each new step, so the first error in a step yields a
    // delay of 60000 ms plus a random 0 to 14999 ms.
    backoff.nextBackoff(/*init*/true);
    // The input is stored per step under keys such as "regData1", so retry() can replay the same
    // value for that registrar.
    prefs.putString(RegistrationStore.KEY_REG_DATA +String.valueOf(index), senderId);
    prefs.putLong(RegistrationStore.KEY_CUR_SVC, index);
    registrars[index].onRegistered(senderId);
  }

  private void setState(RegistrationState newState) {
    Log.i(TAG, "setState=" + newState.toString());
    state = newState;
    prefs.putString(RegistrationStore.KEY_STATE, state.name());
  }

  private void resetServiceCounter() {
    Log.i(TAG, "resetSvcCounter");
    index = 0;
    prefs.putLong(RegistrationStore.KEY_CUR_SVC, index);
  }

  private String describeState() {
    return state.toString() + ", index=" + index;
  }

  /**
   * Handles a failure or the need to wait before retrying.
   */
  @Override
  public final void onRegistrationError(Context context, Object registrar, boolean backoff, String errorId, RegistrationState2 currentState) {
    Log.i(TAG, "onRegistrationError " + errorId);
    // Drops stale or out-of-order reports. The reporting object must be the same instance as
    // registrars[index].
    if ((state != RegistrationState.REGISTERING && state != RegistrationState.UNREGISTERING) ||
        registrars[index] != registrar) {
      Log.w(TAG, "Ignoring registration error in state " + describeState());
      return;
    }
    // UNKNOWN is replaced by REGISTERING or UNREGISTERING, taken from the composite's own state.
    final RegistrationState2 currentState2 = (currentState == RegistrationState2.UNKNOWN) ?
        ((state == RegistrationState.REGISTERING) ? RegistrationState2.REGISTERING : RegistrationState2.UNREGISTERING) : currentState;
    // The backoff path keeps both the state and the index, so the scheduled retry re-runs the same
    // registrar.
    if(backoff == true) {
      Log.i(TAG, "onRegistrationError " + errorId + " backing off");
      /* fail with backoff: retry with back-off */
      listener.onRegistrationError(context, this, backoff, errorId, currentState2);
      long delay = this.backoff.nextBackoff(/*init*/false);
      if(delay > 0)
        retryScheduler.scheduleRetry(context, delay);
    } else {
      Log.i(TAG, "onRegistrationError " + errorId + " passing up handling");
      /* fail with no backoff: notify caller */
      listener.onRegistrationError(context, this, backoff, errorId, currentState2);
      // The abort path clears the whole operation. A new onRegistered or onStart call is then
      // needed.
      setState(RegistrationState.NOT_REGISTERED);
      resetServiceCounter();
    }
  }

  /**
   * Retry the current operation (registration or de-registration).
   */
  /*package*/ final void retry() {
    Log.i(TAG, "onRetry ");
    if(state == RegistrationState.REGISTERING) {
      Log.i(TAG, "retrying register");
      // getString2 returns "" when no data was stored for this index.
      registrars[index].onRegistered(prefs.getString2(RegistrationStore.KEY_REG_DATA + String.valueOf(index)));
    } else if(state == RegistrationState.UNREGISTERING) {
      registrars[index].onStart();
      Log.i(TAG, "retrying unregister ");
    }
  }

  @Override
  public final void onRegistrationSuccess(Object registrar, String registrationId) {
    // A success is accepted only while REGISTERING and only from the registrar at the current
    // index.
    if (state != RegistrationState.REGISTERING ||
        registrars[index] != registrar ||
        state == RegistrationState.REGISTERED) {
      Log.w(TAG, "Ignoring registration success in state " + describeState());
      return;
    }
    Log.i(TAG, "onRegistrationSuccess " + registrationId);
    // With two registrars, success at index 0 moves to 1 and feeds the new id to registrar 1.
    // Success there makes the index 2, which completes registration.
    index++;
    if(index >= registrars.length) {
      /* wrap up */
      Log.i(TAG, "onRegistrationSuccess - we are done");
      setState(RegistrationState.REGISTERED);
      resetServiceCounter();
      listener.onRegistrationSuccess(this, registrationId);
    } else {
      /* move on to next registration */
      Log.i(TAG, "onRegistrationSuccess moving on");
      advanceRegistration(registrationId);
    }
  }

  @Override
  public final void onUnregistrationCompleted(Object registrar) {
    if(state != RegistrationState.UNREGISTERING ||
       registrars[index] != registrar) {
      Log.w(TAG, "Ignoring un-registration success in state " + describeState());
      return;
    }
    Log.i(TAG, "onUnregistrationCompleted ");
    index++;
    if(index == registrars.length) {
      /* cleanup complete */
      Log.i(TAG, "onUnregistrationCompleted - we are done");
      setState(RegistrationState.NOT_REGISTERED);
      resetServiceCounter();
      listener.onUnregistrationCompleted(this);
    } else {
      /* move on to next registration */
      Log.i(TAG, "onUnregistrationCompleted moving on");
      advanceUnregistration();
    }
  }

  /**
   * Make the next unregistration step.
   */
  private void advanceUnregistration() {
    Log.i(TAG, "advanceUnregistration ");
    // Unregistration steps store no input, so retry() calls onStart on the current registrar with
    // nothing to replay.
    backoff.nextBackoff(/*init*/true);
    prefs.putLong(RegistrationStore.KEY_CUR_SVC, index);
    registrars[index].onStart();
  }
}
