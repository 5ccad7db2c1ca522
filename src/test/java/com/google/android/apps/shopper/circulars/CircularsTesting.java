/*
 * Test helpers for the circulars screens. await drains the main looper and polls a condition until
 * it holds. circular and offer call the loaders' loadInBackground directly on the calling thread,
 * so they return the same data the screens would load.
 */
package com.google.android.apps.shopper.circulars;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.apps.shopper.database.QueryResult;

import java.util.function.BooleanSupplier;

import unnamed.CircularDetails;
import unnamed.CircularOffer;

/** Waits for the circular screens' loaders, and fetches circulars as their loaders do. */
final class CircularsTesting {
  private CircularsTesting() {}

  /** Runs the main looper until the condition holds (the loaders work on their own threads). */
  static void await(BooleanSupplier condition) throws InterruptedException {
    // Ten-second deadline. Each pass idles the looper, checks the condition, then sleeps 10 ms, so
    // a condition that already holds returns after a single idle.
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("Timed out waiting for the screen");
      }
      Thread.sleep(10);
    }
  }

  static CircularDetails circular(Context context, long merchantId) {
    // Calling loadInBackground synchronously skips any LoaderManager, so no looper idling is
    // needed before reading the result.
    QueryResult result = CircularDetailsLoader.create(context, merchantId).loadInBackground();
    return (CircularDetails) result.getData();
  }

  static CircularOffer offer(Context context, String offerId) {
    return (CircularOffer) CircularOfferLoader.a(context, offerId).loadInBackground().getData();
  }
}
