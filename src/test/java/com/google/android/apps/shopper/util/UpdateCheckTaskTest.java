/*
 * Tests UpdateCheckTask: each execute pings /api/ping, and a reply reporting a newer release shows
 * one alert titled "A new version of Shopper".
 */
package com.google.android.apps.shopper.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTaskTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void newerReleaseIsOfferedOnceOnly() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // A plain Activity, only there to host the dialog.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    new UpdateCheckTask(activity).execute();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    assertEquals("A new version of Shopper",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

    // A second check pings again, so hits reach 2, yet the count of shown dialogs stays at 1: the
    // release is offered once.
    new UpdateCheckTask(activity).execute();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, app.server.hits.get("/api/ping").get());
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }
}
