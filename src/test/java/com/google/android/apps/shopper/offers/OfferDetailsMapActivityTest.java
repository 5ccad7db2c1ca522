/*
 * Checks that the single-offer map centres on the offer's place and shows exactly one pin there.
 * The intent carries the offer together with explicit centre and zoom extras. The test reads the
 * pin from the map's first overlay and the centre from the map's saved instance state. Unlike the
 * other screen tests, setUp here does not make tasks run inline; it only fixes the location.
 */
package com.google.android.apps.shopper.offers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.maps.MapView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CachedOffer;

@RunWith(RobolectricTestRunner.class)
public class OfferDetailsMapActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    OffersTesting.locateAt(app.context(), 37.39, -122.08);
  }

  @Test
  public void centresOnTheOffersPlaceWithItsPin() throws Exception {
    CachedOffer offer = OffersTesting.nearbyOffer(app.context(), "Free shoe rental");
    Location place = offer.getLocation();
    Intent intent = new Intent(app.context(), OfferDetailsMapActivity.class)
        .putExtra("offer", offer)
        .putExtra("com.google.android.apps.shopper.latitude", place.getLatitude())
        .putExtra("com.google.android.apps.shopper.longitude", place.getLongitude())
        .putExtra("com.google.android.apps.shopper.zoom_level", 17);
    OfferDetailsMapActivity screen =
        Robolectric.buildActivity(OfferDetailsMapActivity.class, intent).setup().get();

    MapView map = screen.findViewById(R.id.embedded_map);
    Bundle state = new Bundle();
    // The saved state stores the centre under map_center_lat and map_center_lon, in the same
    // microdegree units as the pins.
    map.onSaveInstanceState(state);
    OfferMapOverlay pin = (OfferMapOverlay) map.getOverlays().get(0);
    assertEquals(1, pin.size());
    // The gym's place.
    assertEquals(37402000, pin.getItem(0).getPoint().getLatitudeE6());
    assertEquals(-122074000, pin.getItem(0).getPoint().getLongitudeE6());
    assertEquals(37402000, state.getInt("map_center_lat"));
    assertEquals(-122074000, state.getInt("map_center_lon"));
  }
}
