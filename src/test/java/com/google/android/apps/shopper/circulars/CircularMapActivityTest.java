/*
 * Checks the store map of merchant 21's circular. The map fragment's first overlay holds one pin
 * per store. Focusing a pin fills the offer panel with that store's key lines and largest deal.
 * The detail button opens the store's link when it has one. A copy of the circular with no
 * featured offer shows that nothing starts focused and one pin fewer is drawn.
 */
package com.google.android.apps.shopper.circulars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.maps.MapView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CircularDetails;

@RunWith(RobolectricTestRunner.class)
public class CircularMapActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  private static String text(CircularMapActivity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void pinsTheStoresAndShowsThePickedStoresOffer() {
    CircularMapActivity screen = Robolectric.buildActivity(CircularMapActivity.class,
        CircularMapActivity.createIntent(app.context(),
            CircularsTesting.circular(app.context(), 21))).setup().get();
    CircularMapFragment fragment = (CircularMapFragment)
        screen.getSupportFragmentManager().findFragmentById(ViewIds.mapContainer);
    MapView map = fragment.getMapView();
    // The pins are read straight from the map's overlay list, where they are the first entry.
    OfferOverlay pins = (OfferOverlay) map.getOverlays().get(0);

    assertEquals(3, pins.size());
    // Latitudes are in millionths of a degree, so 37392500 is 37.3925.
    assertEquals(37392500, pins.getItem(0).getPoint().getLatitudeE6());
    // The featured store is picked first: its key lines, the largest deal last.
    assertEquals("Fresh Market Weekly Ad", String.valueOf(screen.getActionBar().getTitle()));
    assertEquals("Fresh Market", text(screen, ViewIds.offerMerchantTitle));
    LinearLayout keyLines = screen.findViewById(ViewIds.offerKeyLines);
    assertEquals(3, keyLines.getChildCount());
    assertEquals("Strawberries 2 for $5", ((TextView) keyLines.getChildAt(0)).getText().toString());
    assertEquals("Half off all berries", text(screen, ViewIds.offerLargestDeal));

    // Setting the focus alone refreshes the panel; no tap is needed.
    pins.setFocus(pins.getItem(1));
    assertEquals(2, keyLines.getChildCount());
    assertEquals("Buy one get one free yogurt", text(screen, ViewIds.offerLargestDeal));
    screen.findViewById(ViewIds.offerDetail).performClick();
    Intent link = shadowOf(screen).getNextStartedActivity();
    assertEquals("http://freshmarket.example/elcamino", link.getDataString());

    // A store without a link opens nothing.
    pins.setFocus(pins.getItem(2));
    screen.findViewById(ViewIds.offerDetail).performClick();
    // A null next activity confirms the click started nothing.
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void aCircularWithoutAFeaturedOfferPinsItsStores() {
    CircularDetails full = CircularsTesting.circular(app.context(), 21);
    // The circular is rebuilt with every field copied except the sixth argument, which is null.
    // This drops the pins from three to two, and none starts focused.
    CircularDetails circular = new CircularDetails(full.getMerchantId(), full.getTitle(),
        full.getTrackingId(), full.getLogoUrl(), full.getCategories(), null,
        full.getStoreOffers(), full.j(), full.h(), full.l());
    CircularMapActivity screen = Robolectric.buildActivity(CircularMapActivity.class,
        CircularMapActivity.createIntent(app.context(), circular)).setup().get();
    CircularMapFragment fragment = (CircularMapFragment)
        screen.getSupportFragmentManager().findFragmentById(ViewIds.mapContainer);
    OfferOverlay pins = (OfferOverlay) fragment.getMapView().getOverlays().get(0);

    assertEquals(2, pins.size());
    assertNull(pins.getFocus());
    // Pin 0 is now the store that was pin 1 in the full circular, so its largest deal matches.
    pins.setFocus(pins.getItem(0));
    assertEquals("Buy one get one free yogurt", text(screen, ViewIds.offerLargestDeal));
  }
}
