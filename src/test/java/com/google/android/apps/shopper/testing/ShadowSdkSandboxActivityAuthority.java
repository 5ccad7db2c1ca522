/*
 * Makes Robolectric report that no intent starts an SDK sandbox activity, so starting an activity
 * under test never reaches the platform check that needs a system context.
 */
package com.google.android.apps.shopper.testing;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric the activity thread has no system context, so the platform's check whether a
 * started activity belongs to the SDK sandbox fails before LocalActivityManager can start a tab's
 * activity. No activity of this app belongs to the sandbox.
 */
@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
  @Implementation
  protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
    // Always false, whatever the context or intent, null ones included.
    return false;
  }
}
