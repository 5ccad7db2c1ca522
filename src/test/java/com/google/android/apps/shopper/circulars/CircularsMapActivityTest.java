/*
 * Builds the circulars map screen for two stores of one merchant, focused on the second store, and
 * checks the action bar title, the pins overlay, the saved map center, and that focusing another
 * pin opens its store link. A LinkedHashMap keeps the stores in insertion order. The final step
 * turns the store's position in fragment.stores into a pin index.
 */
package com.google.android.apps.shopper.circulars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.maps.MapView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Merchant;

@RunWith(RobolectricTestRunner.class)
public class CircularsMapActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void pinsTheMerchantsStoresAroundTheFocusedOneAndOpensAPickedStore() {
    Merchant market = new Merchant();
    market.name = "Fresh Market";
    // Coordinates are in microdegrees (E6), so 37410000 is 37.41 degrees. That value comes back
    // unchanged from getLatitudeE6 and from the saved map_center_lat below.
    Store castro = new Store(1, "Castro", 37392500, -122079000, "http://freshmarket.example/castro");
    Store shoreline = new Store(2, "Shoreline", 37410000, -122090000, "http://freshmarket.example/s");
    Map<Store, Merchant> merchants = new LinkedHashMap<Store, Merchant>();
    merchants.put(castro, market);
    merchants.put(shoreline, market);

    // createIntent carries the store-to-merchant map and the store to focus. setup() runs create
    // through resume, so the fragment and its map exist before the lookup that follows.
    CircularsMapActivity screen = Robolectric.buildActivity(CircularsMapActivity.class,
        CircularsMapActivity.createIntent(app.context(), merchants, shoreline)).setup().get();
    CircularsMapFragment fragment = (CircularsMapFragment)
        screen.getSupportFragmentManager().findFragmentById(ViewIds.map_fragment_container);
    MapView map = fragment.getMapView();
    // The test treats the first overlay as the store pins, and the cast fails if another overlay
    // type comes first.
    StoreOverlay pins = (StoreOverlay) map.getOverlays().get(0);

    assertEquals("Stores", String.valueOf(screen.getActionBar().getTitle()));
    assertEquals(2, pins.size());
    assertEquals(37410000, pins.getFocus().getPoint().getLatitudeE6());
    Bundle state = new Bundle();
    // Saving the map's state is how the test reads its center. With shoreline focused,
    // map_center_lat equals shoreline's latitude.
    map.onSaveInstanceState(state);
    assertEquals(37410000, state.getInt("map_center_lat"));
    // Opening focused on a store opens no link.
    assertNull(shadowOf(screen).getNextStartedActivity());

    // Moving focus to a different pin after setup is what starts a link. The started intent
    // carries that store's URL as its data string.
    pins.setFocus(pins.getItem(fragment.stores.indexOf(castro)));
    assertEquals("http://freshmarket.example/castro",
        shadowOf(screen).getNextStartedActivity().getDataString());
  }
}
