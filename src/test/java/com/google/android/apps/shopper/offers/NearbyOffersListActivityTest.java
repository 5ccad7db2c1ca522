/*
 * Checks that the nearby offers list screen groups and orders the offers that the manager fetches
 * near a fixed location, and that tapping a group opens the details screen for that group's offer.
 * setUp makes background tasks run inline and places the device before each test. nearbyPages
 * builds the page list that this test and the map test both pass to setOffers. The test then reads
 * the groups from the expandable adapter and takes the started intent from the Robolectric shadow
 * of the activity.
 */
package com.google.android.apps.shopper.offers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CachedOffer;
import unnamed.Category;
import unnamed.NearbyOffers;
import unnamed.OffersManager;
import unnamed.SearchPage;

@RunWith(RobolectricTestRunner.class)
public class NearbyOffersListActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    // Tasks must run inline before anything is fetched, so that getNearbyOffers and the screen's
    // own loads finish within the test's call rather than on another thread.
    OffersTesting.runTasksInline();
    OffersTesting.locateAt(app.context(), 37.39, -122.08);
  }

  /** The nearby offers' pages, with the vouchers as a last page, as the nearby screen shows all. */
  static List<SearchPage> nearbyPages(ShopperTestRule app) throws Exception {
    // The fetch finishes synchronously because setUp made tasks run inline; the returned sections
    // come first, and the offers list is then added as one extra page under Category.VOUCHER.
    NearbyOffers nearby = OffersManager.getInstance(app.context()).getNearbyOffers(null, true, true);
    List<SearchPage> pages = new ArrayList<SearchPage>(nearby.sections);
    pages.add(new SearchPage(Category.VOUCHER, nearby.offers));
    return pages;
  }

  @Test
  public void listsVouchersFirstThenNearestCouponsAndOpensOne() throws Exception {
    NearbyOffersListActivity screen = Robolectric.buildActivity(NearbyOffersListActivity.class,
        new Intent(app.context(), NearbyOffersListActivity.class)).setup().get();
    screen.setOffers(nearbyPages(app));

    ExpandableListView list = screen.findViewById(R.id.nearby_offers_list_view);
    NearbyOffersExpandableAdapter adapter =
        (NearbyOffersExpandableAdapter) list.getExpandableListAdapter();
    // There are four groups: the climbing voucher, then three coupon groups; the pizza place's
    // coupons share a single group, so there are fewer groups than coupons.
    assertEquals(4, adapter.getGroupCount());
    assertEquals("$20 for $40 of climbing", adapter.getGroupOffer(0).getTitle());
    // The coupons by distance: the pizza place's (one group), then the spa, then the gym.
    assertEquals("Castro Street Pizza", adapter.getGroupOffer(1).getMerchantName());
    assertEquals("Palm Day Spa", adapter.getGroupOffer(2).getMerchantName());
    assertEquals("Rock Gym Mountain View", adapter.getGroupOffer(3).getMerchantName());

    // Position 1 is the first coupon group. Its click must start OfferDetailsActivity with that
    // group's offer under "offer"; the parcelled copy is a different object, so the two are
    // compared by key.
    list.performItemClick(list, 1, 0);
    Intent details = shadowOf(screen).getNextStartedActivity();
    assertEquals(OfferDetailsActivity.class.getName(), details.getComponent().getClassName());
    CachedOffer offer = details.getParcelableExtra("offer");
    assertEquals(adapter.getGroupOffer(1).getKey(), offer.getKey());
  }
}
