/*
 * Tests LocationMonitor.reverseGeocode with a shadow Geocoder that always returns one street
 * address. The place name comes from the server's /api/location/geocode reply, and asking again
 * for the same location gives the same name without a second request.
 */
package com.google.android.apps.shopper.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;

import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ReverseGeocodeTaskTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /** The device's geocoder, which knows the street of any place. */
  @Implements(Geocoder.class)
  public static class ShadowStreetGeocoder {
    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
      // Ignores the coordinates and max, so every location geocodes to this single line.
      Address address = new Address(Locale.US);
      address.setAddressLine(0, "100 Castro St");
      return Collections.singletonList(address);
    }
  }

  @Test
  @Config(shadows = ShadowStreetGeocoder.class)
  public void locationIsNamedByTheServerAndRemembered() {
    // AsyncTask work runs on the calling thread; only main-looper deliveries need idle().
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    Location here = new Location("gps");
    here.setLatitude(37.3934);
    here.setLongitude(-122.0789);
    List<String> names = new ArrayList<String>();
    LocationMonitor monitor = LocationMonitor.getInstance(app.context());

    monitor.reverseGeocode(here, (location, name) -> names.add(name));
    // Delivers the first name before the second call, so the monitor already holds it when asked
    // again.
    shadowOf(Looper.getMainLooper()).idle();
    // No idle follows this call, so the second name must be delivered during it.
    monitor.reverseGeocode(here, (location, name) -> names.add(name));

    assertEquals(List.of("Mountain View, CA", "Mountain View, CA"), names);
    assertEquals(1, app.server.hits.get("/api/location/geocode").get());
  }
}
