/*
 * Checks the order of location suggestions for typed text. With a fake current location set, the
 * chooser lists the current-location row first, followed by the server's matching cities ordered
 * by distance from that point, nearest first. The fake location must be set before the screen is
 * built. The executor override lets the suggestion task finish inline, so a single idle of the
 * main looper shows its result.
 */
package com.google.android.apps.shopper.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.LocationMonitor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SuggestionsTaskTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void typedNameSuggestsCitiesNearestFirstAfterCurrentLocation() {
    Location here = new Location("fake");
    here.setLatitude(37.3861);
    here.setLongitude(-122.0839);
    // This point is the origin the cities are sorted from; the order asserted below depends on it.
    LocationMonitor.getInstance(app.context()).setFakeLocation(here, "Mountain View");
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    SelectLocationActivity activity =
        Robolectric.buildActivity(SelectLocationActivity.class).setup().get();

    ((EditText) activity.findViewById(R.id.location_query)).setText("San");
    shadowOf(Looper.getMainLooper()).idle();

    ListAdapter names = activity.suggestionList.getAdapter();
    // The current-location row plus three matching cities.
    assertEquals(4, names.getCount());
    assertEquals(activity.getString(R.string.location_current), names.getItem(0));
    assertEquals("San Jose, CA", names.getItem(1));
    // San Jose comes before San Diego because it is nearer the fake point.
    assertEquals("San Diego, CA", names.getItem(3));
  }
}
