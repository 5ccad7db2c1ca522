package com.google.android.apps.shopper.util;

/**
 * A listener of the app's event bus.
 */
public interface StateListener extends unnamed.ChangeListener {
}
