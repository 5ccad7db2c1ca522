/*
 * Tests CheckInActivity. Its nearby-places list fills from background loaders. Tapping a place
 * asks for confirmation, and a confirmed check-in toasts the place and closes the screen.
 * Recreating the screen leaves a single CheckInFragment.
 */
package com.google.android.apps.shopper.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void listsNearbyPlacesAndConfirmsTheCheckIn() throws Exception {
    CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
    ListView places = checkIn.findViewById(R.id.nearby_places);
    // The adapter is set from loader threads, so the test polls rather than idling once.
    V3Testing.waitFor(() -> places.getAdapter() != null);
    assertEquals(5, places.getAdapter().getCount());

    // Lays out the list's rows; without them, performItemClick has no child view to click.
    shadowOf(places).populateItems();
    shadowOf(places).performItemClick(0);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(checkIn.getString(R.string.check_in_dialog_message, "Castro Street Pizza"),
        shadowOf(confirm).getMessage().toString());
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs what the positive button posted, so the toast and finish happen before the asserts.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Castro Street Pizza", ShadowToast.getTextOfLatestToast());
    assertTrue(checkIn.isFinishing());
  }

  @Test
  public void recreatedScreenKeepsOneCheckInFragment() throws Exception {
    // recreate() destroys the activity and rebuilds it from its saved state, in which the fragment
    // manager restores the old fragment. A count above 1 means another was added on top.
    CheckInActivity checkIn =
        Robolectric.buildActivity(CheckInActivity.class).setup().recreate().get();
    int fragments = 0;
    for (Object fragment : checkIn.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof CheckInFragment) {
        fragments++;
      }
    }
    assertEquals(1, fragments);
  }
}
