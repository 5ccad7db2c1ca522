/*
 * An empty interface that declares no methods or constants.
 */
package com.google.android.apps.shopper.lurch;

public interface JavascriptCallbackInterface {
}
