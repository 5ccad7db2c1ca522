/*
 * Checks the order-notification opt-out screen. A signed-in account starts out opted in, according
 * to the order service's status command. The screen opens a confirmation dialog, and its positive
 * button sends the opt-out, after which the screen finishes and the same status command reports
 * opted out. Tasks run inline so the request completes before the looper is idled.
 */
package com.google.android.apps.shopper.lurch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OptOutActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void optsTheAccountOutOfOrderNotificationsOnceConfirmed() throws Exception {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    app.signIn("user@example.com");
    // OrderService.call returns a result whose type depends on the command name, hence the cast.
    assertTrue(((OptInStatus) OrderService.call(app.context(), "optin_status")).optedIn);

    OptOutActivity activity = Robolectric.buildActivity(OptOutActivity.class,
        OptOutActivity.createIntent(app.context())).setup().get();
    ((AlertDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(activity.isFinishing());
    assertFalse(((OptInStatus) OrderService.call(app.context(), "optin_status")).optedIn);
  }
}
