/*
 * Helpers for the v3 screen tests. waitFor polls a condition while draining the main looper, for
 * work whose replies come from other threads. locateAt fixes the location that LocationMonitor
 * reports.
 */
package com.google.android.apps.shopper.v3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.apps.shopper.util.LocationMonitor;

import java.util.function.BooleanSupplier;

/** Waits for the v3 screens' loaders, which run on the support library's own threads. */
public final class V3Testing {
  private V3Testing() {}

  /** Runs the main looper until the condition holds, while the loaders' threads reply. */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // A 20-second deadline, with 20 ms pauses that let other threads progress between idles. The
    // condition is tested before the deadline, so a success at the last moment still counts.
    long end = System.currentTimeMillis() + 20000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("Timed out waiting");
      }
      Thread.sleep(20);
    }
  }

  /** Puts the device at a place through the location monitor's fake location. */
  public static void locateAt(Context context, double lat, double lng) {
    Location location = new Location("fake");
    location.setLatitude(lat);
    location.setLongitude(lng);
    LocationMonitor.getInstance(context).setFakeLocation(location, "Here");
  }
}
