/*
 * Lifecycle states of CompositeRegistrar, persisted by name under KEY_STATE.
 */
package com.google.android.apps.common.c2dm;

enum RegistrationState {
    NOT_REGISTERED,
    REGISTERING,
    REGISTERED,
    UNREGISTERING
}
