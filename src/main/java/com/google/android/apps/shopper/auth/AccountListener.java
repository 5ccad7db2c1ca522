package com.google.android.apps.shopper.auth;

/**
 * An account change listener of the drawer screens.
 */
public interface AccountListener extends AccountChangeListener {
}
