/*
 * Checks the nearby offers map: one pin per offer, the balloon shown for a focused pin, saving
 * from the balloon, and the saved label for keys given before any tap. Each test builds the
 * activity and passes it the same pages as the list test. The pins come from the first overlay of
 * the embedded map. The balloon is filled only after settle runs the work that focusing posts to
 * the main looper.
 */
package com.google.android.apps.shopper.offers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.maps.MapView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CachedOffer;

@RunWith(RobolectricTestRunner.class)
public class NearbyOffersMapActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    OffersTesting.runTasksInline();
    OffersTesting.locateAt(app.context(), 37.39, -122.08);
  }

  @Test
  public void pinsTheOffersAndShowsTheTappedOnesBalloon() throws Exception {
    // These extras give the starting centre and zoom. The second test leaves them out, so the
    // screen must also start without them.
    Intent intent = new Intent(app.context(), NearbyOffersMapActivity.class)
        .putExtra("com.google.android.apps.shopper.latitude", 37.39)
        .putExtra("com.google.android.apps.shopper.longitude", -122.08)
        .putExtra("com.google.android.apps.shopper.zoom_level", 13);
    NearbyOffersMapActivity screen =
        Robolectric.buildActivity(NearbyOffersMapActivity.class, intent).setup().get();
    screen.setOffers(NearbyOffersListActivityTest.nearbyPages(app));

    MapView map = screen.findViewById(R.id.embedded_map);
    OfferOverlay pins = (OfferOverlay) map.getOverlays().get(0);
    // The four coupons and the climbing voucher near here, each at its merchant's place.
    assertEquals(5, pins.size());
    CachedOffer first = (CachedOffer) screen.mappedOffers.get(0);
    // Map points hold microdegrees, so pin 0's latitude must equal the first mapped offer's
    // latitude times 1E6, cut to an int by the cast; for example, 37.402 becomes 37402000.
    assertEquals((int) (first.getLocation().getLatitude() * 1E6),
        pins.getItem(0).getPoint().getLatitudeE6());

    pins.setFocus(pins.getItem(0));
    // Focusing posts the balloon update to the main looper; settling runs it, so the title view
    // exists and holds text before it is read.
    OffersTesting.settle();
    View balloon = screen.findViewById(R.id.offer_details_balloon_title);
    assertEquals(first.getTitle(), ((TextView) balloon).getText().toString());
    Bundle state = new Bundle();
    // The map's saved centre matches pin 0 after focusing, which shows that focusing a pin also
    // moves the map's centre onto it.
    map.onSaveInstanceState(state);
    assertEquals(pins.getItem(0).getPoint().getLatitudeE6(), state.getInt("map_center_lat"));

    // The save button in the balloon starts an activity that carries the focused offer under
    // "offer", checked here by key.
    screen.findViewById(R.id.offer_details_balloon_save_button).performClick();
    Intent details = shadowOf(screen).getNextStartedActivity();
    assertEquals(first.getKey(), ((CachedOffer) details.getParcelableExtra("offer")).getKey());
  }

  @Test
  public void keysThatArriveBeforeTheFirstTapMarkTheBalloon() throws Exception {
    Intent intent = new Intent(app.context(), NearbyOffersMapActivity.class);
    NearbyOffersMapActivity screen =
        Robolectric.buildActivity(NearbyOffersMapActivity.class, intent).setup().get();
    screen.setOffers(NearbyOffersListActivityTest.nearbyPages(app));
    CachedOffer first = (CachedOffer) screen.mappedOffers.get(0);
    // Saved keys are set before any pin is focused, yet the first balloon drawn must still use
    // them, so its save button shows the saved label.
    screen.setSavedKeys(Collections.singleton(first.getKey()));

    OfferOverlay pins = (OfferOverlay) ((MapView) screen.findViewById(R.id.embedded_map))
        .getOverlays().get(0);
    pins.setFocus(pins.getItem(0));
    OffersTesting.settle();
    assertEquals(screen.getString(R.string.offers_list_item_saved_button),
        ((TextView) screen.findViewById(R.id.offer_details_balloon_save_button)).getText()
            .toString());
  }
}
