/*
 * Tests the dialog-styled activity shown when offers are unavailable at the user's location. The
 * intent from createIntent carries the message and the new-task flag, and the alert shows that
 * message under a fixed title and cannot be cancelled. OK finishes without starting anything,
 * while the negative button opens the location chooser and then finishes.
 */
package com.google.android.apps.shopper.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UnsupportedLocationDialogTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  private UnsupportedLocationDialog open() {
    Intent intent = UnsupportedLocationDialog.createIntent(app.context(), "Offers aren't available here.");
    // The flag lets the intent be started from a non-activity context such as the application's.
    assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    UnsupportedLocationDialog activity =
        Robolectric.buildActivity(UnsupportedLocationDialog.class, intent).setup().get();
    // Idled so the alert is showing before the tests read it.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void showsTheMessageAndOkCloses() {
    UnsupportedLocationDialog activity = open();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Offers aren't available here.", shadowOf(dialog).getMessage().toString());
    assertEquals(activity.getString(R.string.unsupported_location_title),
        shadowOf(dialog).getTitle().toString());
    // Being non-cancelable means back cannot dismiss the alert without a choice.
    assertFalse(shadowOf(dialog).isCancelable());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
    // OK only closes; it opens no other screen.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void changeLocationOpensTheLocationChooser() {
    UnsupportedLocationDialog activity = open();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(SelectLocationActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The chooser is started and the dialog activity finishes as well.
    assertTrue(activity.isFinishing());
  }
}
