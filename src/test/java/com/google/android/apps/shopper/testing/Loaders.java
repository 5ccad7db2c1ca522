/*
 * Test helper that polls a condition while driving Robolectric's main looper. It serves screens
 * whose loaders post their results back to that looper after loading on other threads.
 */
package com.google.android.apps.shopper.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for the loaders of the drawer screens, whose results come back through the main looper
 * once their loads are done.
 */
public final class Loaders {
  private Loaders() {
  }

  /** Runs the main looper until the condition holds; fails after ten seconds. */
  public static void waitFor(BooleanSupplier condition) {
    // The ten-second deadline is fixed once, on entry.
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      // The condition is checked right after idling. A condition already met returns without
      // sleeping, and one more check runs before timing out.
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("Timed out waiting for a loader");
      }
      try {
        // The short sleep gives loader threads time to finish before the looper is idled again.
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // Restores the interrupt flag before failing.
        Thread.currentThread().interrupt();
        throw new AssertionError(e);
      }
    }
  }
}
