package com.google.android.apps.shopper.v3;

/**
 * Marker interface.
 */
public interface Tagged  {

}
