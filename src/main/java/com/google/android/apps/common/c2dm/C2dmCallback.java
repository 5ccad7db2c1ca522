/*
 * Callback contract for C2DM start, client readiness and device registration events.
 */
package com.google.android.apps.common.c2dm;

public interface C2dmCallback {
  public void onStart();

  public void onClientReady(C2dmClient client);

  public void onRegistered(String deviceId);
}
