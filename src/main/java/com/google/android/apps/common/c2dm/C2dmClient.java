package com.google.android.apps.common.c2dm;

import android.content.Context;

/**
 * Handles a registration or unregistration request and reports its outcome per object id.
 */
public interface C2dmClient {
  public void startRequest(Context context, Object objectId,
      boolean shouldUnregister, String senderId, RegistrationState2 mRegistrationState);

  public void handleResult(Object objectId);

  public void handleError(Object objectId, String error);
}
