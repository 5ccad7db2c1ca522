/*
 * Checks the upgrade prompt built by UpgradeDialogActivity.createIntent. Its title and message
 * come from the intent, and the upgrade button opens the store uri. The forced flag decides
 * whether the prompt can be declined or left. open builds a fresh activity on every call, so each
 * path starts on a new screen.
 */
package com.google.android.apps.shopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /**
   * The store uri is passed into the intent, and the started intents' data are compared with it.
   */
  private static final Uri MARKET = Uri.parse("market://details?id=com.google.android.apps.shopper");

  private ActivityController<UpgradeDialogActivity> open(boolean forced) {
    // The title and message given here come back as the activity's title and the upgradeMessage
    // text.
    Intent intent = UpgradeDialogActivity.createIntent(app.context(), forced, "A new version",
        "Faster search.", MARKET, 1, 1000);
    return Robolectric.buildActivity(UpgradeDialogActivity.class, intent).setup();
  }

  @Test
  public void optionalUpgradeOpensTheStoreOrIsDeclined() {
    UpgradeDialogActivity activity = open(false).get();
    assertEquals("A new version", activity.getTitle().toString());
    assertEquals("Faster search.",
        ((TextView) activity.findViewById(R.id.upgradeMessage)).getText().toString());
    // Starting the activity records it with EasyTracker.
    assertTrue(EasyTracker.getInstance().getActivityStarts()
        .contains(UpgradeDialogActivity.class.getName()));

    activity.findViewById(R.id.upgradeButton).performClick();
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals(MARKET, store.getData());
    assertTrue(activity.isFinishing());

    // A second activity is needed for the decline path, because the first one is already
    // finishing.
    activity = open(false).get();
    Button decline = activity.findViewById(R.id.declineButton);
    assertEquals(View.VISIBLE, decline.getVisibility());
    decline.performClick();
    assertTrue(activity.isFinishing());
    // Declining finishes the activity without starting anything.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void forcedUpgradeCanOnlyGoToTheStore() {
    UpgradeDialogActivity activity = open(true).get();
    // A forced prompt hides the decline button and ignores back. Upgrading opens the store but
    // leaves the activity open, so there is no way past it.
    assertEquals(View.GONE, activity.findViewById(R.id.declineButton).getVisibility());
    activity.onBackPressed();
    assertFalse(activity.isFinishing());

    activity.findViewById(R.id.upgradeButton).performClick();
    assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getData());
    assertFalse(activity.isFinishing());
  }
}
