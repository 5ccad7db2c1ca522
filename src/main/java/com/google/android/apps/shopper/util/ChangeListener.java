package com.google.android.apps.shopper.util;

/**
 * A listener of the app's change notifier.
 */
public interface ChangeListener extends unnamed.ChangeListener {
}
