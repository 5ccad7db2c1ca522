/*
 * Covers the location chooser. Typed text asks the stub server for city suggestions, which are
 * listed after a leading current-location row. Picking a city geocodes it through a shadow
 * Geocoder, stores it as the chosen location and sends a broadcast. Picking current location drops
 * any chosen place, and an unknown place sets no location. The Config annotation installs the
 * shadow for every test here, and tasks run inline so suggestion requests finish before the main
 * looper is idled.
 */
package com.google.android.apps.shopper.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;

import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.home.HomeSearchActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.LocationMonitor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelectLocationActivityTest.ShadowDeviceGeocoder.class)
public class SelectLocationActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /** The device's geocoding service (Robolectric has none for names): it knows San Jose. */
  @Implements(Geocoder.class)
  public static class ShadowDeviceGeocoder {
    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
      List<Address> found = new ArrayList<Address>();
      // The match is exact and case-sensitive, so a differently formatted name finds nothing.
      if (name.equals("San Jose, CA")) {
        Address address = new Address(Locale.US);
        address.setLatitude(37.3382);
        address.setLongitude(-121.8863);
        found.add(address);
      }
      return found;
    }
  }

  @Before
  public void runTasksInOrder() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @Test
  public void aChosenSuggestionBecomesTheLocation() {
    SelectLocationActivity select =
        Robolectric.buildActivity(SelectLocationActivity.class, fromHomeMenu(1)).setup().get();
    // queryField and suggestionList are read directly because this test sits in the same package
    // as the activity.
    select.queryField.setText("San");
    shadowOf(Looper.getMainLooper()).idle();
    // "Current location", then the server's cities that start with the text.
    ListAdapter suggestions = select.suggestionList.getAdapter();
    // Four rows: current location at position 0, then three server cities that start with the
    // text.
    assertEquals(4, suggestions.getCount());
    assertEquals("San Jose, CA", suggestions.getItem(1));

    // Cleared so that the first broadcast read later is the one caused by the pick.
    shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
    shadowOf(select.suggestionList).performItemClick(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(select.isFinishing());
    LocationMonitor monitor = LocationMonitor.getInstance(select);
    Location chosen = monitor.getLocation();
    // The coordinates come from the shadow geocoder, which shows the name was geocoded.
    assertEquals(37.3382, chosen.getLatitude(), 1e-9);
    // The stored name is the suggestion's text itself.
    assertEquals("San Jose, CA", monitor.getLocationName(chosen));
    List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    assertEquals("com.google.android.apps.shopper.LOCATION_UPDATED", sent.get(0).getAction());
  }

  @Test
  public void currentLocationDropsTheChosenPlaceAndShortTextAsksNothing() {
    Location sanJose = new Location("network");
    sanJose.setLatitude(37.3382);
    // A chosen place is set first, so the test can see current location drop it.
    LocationMonitor.getInstance(app.context()).setFakeLocation(sanJose, "San Jose, CA");
    SelectLocationActivity select =
        Robolectric.buildActivity(SelectLocationActivity.class).setup().get();
    select.queryField.setText("S");
    shadowOf(Looper.getMainLooper()).idle();
    // A single character sends no request at all, so the path has no counter yet and only the
    // current-location row is shown.
    assertNull(app.server.hits.get("/api/location/suggest"));
    assertEquals(1, select.suggestionList.getAdapter().getCount());

    shadowOf(select.suggestionList).performItemClick(0);
    assertTrue(select.isFinishing());
    // Picking row 0 returns to the device's location, so no fake location remains.
    assertFalse(LocationMonitor.isFakeLocation());
  }

  @Test
  public void unmatchedTextAndAnUnknownPlaceLeaveTheLocation() {
    SelectLocationActivity select =
        Robolectric.buildActivity(SelectLocationActivity.class).setup().get();
    select.queryField.setText("Zz");
    shadowOf(Looper.getMainLooper()).idle();
    // Two characters do ask the server, once. With no match, only the current-location row is
    // shown.
    assertEquals(1, app.server.hits.get("/api/location/suggest").get());
    assertEquals(1, select.suggestionList.getAdapter().getCount());

    select.queryField.setText("San Diego");
    shadowOf(Looper.getMainLooper()).idle();
    // The server suggests this city, but the shadow geocoder knows no address for it.
    assertEquals("San Diego, CA", select.suggestionList.getAdapter().getItem(1));
    shadowOf(select.suggestionList).performItemClick(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(select.isFinishing());
    // With no address found, the screen still finishes but no chosen location is set.
    assertFalse(LocationMonitor.isFakeLocation());
  }

  /** Opens the home pane (not a first run) and picks the item of its menu: the started intent. */
  private Intent fromHomeMenu(int item) {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // Storing the current version as the help version shown keeps the home screen from starting
    // the welcome or what's-new screens. That leaves the menu's start as the next started
    // activity.
    PreferenceManager.getDefaultSharedPreferences(app.context()).edit()
        .putInt("preferences_help_version_shown", ShopperApplication.getVersionCode()).commit();
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    // Menu item 1 is expected to open the chooser, as asserted just below.
    shadowOf(home).clickMenuItem(item);
    Intent open = shadowOf(home).getNextStartedActivity();
    assertEquals(SelectLocationActivity.class.getName(), open.getComponent().getClassName());
    return open;
  }
}
