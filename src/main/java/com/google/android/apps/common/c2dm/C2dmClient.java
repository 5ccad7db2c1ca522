/*
 * Listener for registration outcomes: errors carrying a backoff flag and the current state,
 * completed unregistration, and success with a registration id.
 */
package com.google.android.apps.common.c2dm;

import android.content.Context;

public interface C2dmClient {
  public void onRegistrationError(Context context, Object objectId,
      boolean backoff, String errorId, RegistrationState2 currentState);

  public void onUnregistrationCompleted(Object objectId);

  public void onRegistrationSuccess(Object objectId, String registrationId);
}
