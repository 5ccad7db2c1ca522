/*
 * Checks OffersManager's nearby offers, the saving of a nearby offer into the wallet, and how
 * hides and redemptions reach the wallet sync. Each test starts from a fixed fake location and
 * reads results through the ids and find helpers, comparing offer ids as sets so the order of the
 * list does not matter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;

import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.LocationMonitor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffersManagerTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  private OffersManager offers;

  /**
   * Runs before every test, so nearby offers are always asked for at the same fixed point and
   * place name.
   */
  @Before
  public void inMountainView() {
    Location here = new Location("fake");
    here.setLatitude(37.3861);
    here.setLongitude(-122.0839);
    LocationMonitor.getInstance(app.context()).setFakeLocation(here, "Mountain View");
    offers = OffersManager.getInstance(app.context());
  }

  private static Set<String> ids(List<CachedOffer> list) {
    // A TreeSet collapses duplicate ids and compares equal to any Set with the same members, as at
    // the HashSet comparison below.
    Set<String> ids = new TreeSet<String>();
    for (CachedOffer offer : list) {
      ids.add(offer.getKey().offerId);
    }
    return ids;
  }

  private static CachedOffer find(List<CachedOffer> list, String id) {
    for (CachedOffer offer : list) {
      if (offer.getKey().offerId.equals(id)) {
        return offer;
      }
    }
    // A missing id fails the test here rather than passing null along.
    throw new AssertionError("No offer " + id);
  }

  @Test
  public void nearbyOffersComeByCategoryAndAreKeptForTheLocation() throws Exception {
    NearbyOffers nearby = offers.getNearbyOffers(null, true, false);
    assertEquals(new HashSet<String>(Arrays.asList("3001")), ids(nearby.offers));
    assertEquals(3, nearby.sections.size());
    SearchPage eat = (SearchPage) nearby.sections.get(0);
    assertEquals(Category.EAT, eat.category);
    assertEquals("Free drink with any large pizza", eat.items.get(0).getTitle());

    // A second call with false in place of true returns the very same object and sends no second
    // nearby request.
    assertSame(nearby, offers.getNearbyOffers(null, false, false));
    assertEquals(1, app.server.hits.get("/api/coupons/nearby").get());
  }

  @Test
  public void savedNearbyOfferArrivesWithTheWalletSync() throws Exception {
    app.signIn("user@example.com");
    SearchPage eat = (SearchPage) offers.getNearbyOffers(null, true, false).sections.get(0);
    // Saving gives true and is announced by a SAVED_OFFERS_UPDATED broadcast, checked as the last
    // one sent.
    assertTrue(offers.saveNearbyOffer(eat.items.get(0)));
    List<Intent> broadcasts = shadowOf((Application) app.context()).getBroadcastIntents();
    assertEquals("com.google.android.apps.shopper.SAVED_OFFERS_UPDATED",
        broadcasts.get(broadcasts.size() - 1).getAction());

    // The wallet sync then returns offers 2001, 2004 and 2007 and clears the never-synced state.
    assertEquals(new TreeSet<String>(Arrays.asList("2001", "2004", "2007")),
        ids(offers.getSavedOffers(false)));
    assertFalse(offers.isNeverSynced());
  }

  @Test
  public void hiddenAndRedeemedOffersReachTheWallet() throws Exception {
    app.signIn("user@example.com");
    List<CachedOffer> saved = offers.getSavedOffers(false);
    offers.redeemOffer(find(saved, "2004"));
    offers.hideOffer(find(saved, "2007"));
    // After redeeming 2004 and hiding 2007, getAllSavedOffers holds only 2004.
    assertEquals(new TreeSet<String>(Arrays.asList("2004")), ids(offers.getAllSavedOffers()));

    offers.getSavedOffers(false);
    List<CachedOffer> wallet = offers.getSavedOffers(true);
    assertEquals(new TreeSet<String>(Arrays.asList("2004")), ids(wallet));
    assertEquals(VoucherState.REDEEMED, wallet.get(0).getSavedOffer().getStatus());
    // The wallet returns 2004 with REDEEMED status, and three transport requests were made over
    // the whole test.
    assertEquals(3, app.server.hits.get("/cm/b/transport").get());
  }
}
