package com.google.android.apps.shopper.util;

/**
 * A listener of the app's data registry.
 */
public interface DataChangeListener extends unnamed.ChangeListener {
}
