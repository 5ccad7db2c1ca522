/*
 * States a registration can be in, passed to C2dmClient.onRegistrationError.
 */
package com.google.android.apps.common.c2dm;

public enum RegistrationState2 {
  UNKNOWN, REGISTERING, UNREGISTERING
}
