/*
 * Static check of the running SDK level against Honeycomb; the private constructor prevents
 * instances.
 */
package com.google.android.apps.shopper.util;

import android.os.Build;

/**
 * What the device can show.
 */
public final class DeviceSupport {
  private DeviceSupport() {
  }

  /** Whether the device runs a platform with the action bar and animated views (API 11 on). */
  public static boolean isSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  }
}
