/*
 * Checks OffersManager's requests for featured intents and intent details: featured intents come
 * from one request and are then cached, details are cached per intent id, and an empty id is
 * refused before any request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The caches and the guard of the v3 screens' requests for intents and their details. */
@RunWith(RobolectricTestRunner.class)
public class IntentRequestsTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  private int hits(String path) {
    // A path that was never requested has no key in the hits map, so it counts as zero.
    return app.server.hits.containsKey(path) ? app.server.hits.get(path).get() : 0;
  }

  @Test
  public void featuredIntentsAreFetchedOnceAndThenServedFromTheCache() {
    OffersManager offers = OffersManager.getInstance(app.context());
    List first = offers.getFeaturedOffers(true);
    assertEquals("Eat out", ((Label3) first.get(0)).getSecondValue());
    // The second call returns equal content without a request, since the hit count stays at one.
    assertEquals(first, offers.getFeaturedOffers(true));
    assertEquals(1, hits("/api/coupons/featured"));
  }

  @Test
  public void intentDetailsAreCachedPerIntentAndAnEmptyIdSendsNothing() {
    OffersManager offers = OffersManager.getInstance(app.context());
    // An empty id gives null and leaves the details path unrequested.
    assertNull(offers.getIntentDetails(true, ""));
    assertEquals(0, hits("/api/coupons/intentdetails"));

    assertEquals(4, offers.getIntentDetails(true, "get-active").items.size());
    // An intent the server doesn't know has an empty reply, which gives no details.
    assertNull(offers.getIntentDetails(true, "no-such-intent"));
    offers.getIntentDetails(true, "get-active");
    // Two hits, one for "get-active" and one for "no-such-intent"; the repeat for "get-active"
    // comes from the cache.
    assertEquals(2, hits("/api/coupons/intentdetails"));
  }
}
