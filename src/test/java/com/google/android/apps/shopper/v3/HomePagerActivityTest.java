/*
 * Tests HomePagerActivity at a set location. A three-page pager opens on the middle page, with a
 * strip indicator naming its neighbours. An intents list opens IntentDetailsActivity. A
 * featured-deals list shows two offers that open OfferDetailsActivity, plus a "more" row that
 * opens NearbyOffersActivity.
 */
package com.google.android.apps.shopper.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.offers.NearbyOffersActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.v3.offers.OfferDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CachedOffer;

@RunWith(RobolectricTestRunner.class)
public class HomePagerActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  private HomePagerActivity home;

  @Before
  public void setUp() {
    // Set before the activity is built, so its loaders start with this place.
    V3Testing.locateAt(app.context(), 37.39, -122.08);
    home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
  }

  @Test
  public void opensOnFeaturedDealsAndTheIndicatorFollowsThePages() throws Exception {
    ViewPager pager = home.findViewById(R.id.home_pager);
    StripPageIndicator indicator = home.findViewById(R.id.home_indicator);
    assertEquals(3, pager.getAdapter().getCount());
    // Page 1 of pages 0 to 2 is the middle one, so the indicator has text on both sides.
    assertEquals(1, pager.getCurrentItem());
    assertEquals("IDEAS", indicator.getLeftText());
    assertEquals("FEATURED DEALS", indicator.getCentreText());
    assertEquals("SHOPPING", indicator.getRightText());

    pager.setCurrentItem(0);
    assertEquals(0, indicator.getSelectionPosition());
    // Page 0 has nothing to its left, so the left text is null.
    assertNull(indicator.getLeftText());
    assertEquals("IDEAS", indicator.getCentreText());
  }

  @Test
  public void intentListOpensAnIntentsDetails() throws Exception {
    ListView list = null;
    for (Fragment page : home.getSupportFragmentManager().getFragments()) {
      if (page instanceof IntentListFragment) {
        // If no page is an IntentListFragment, list stays null and the wait below throws.
        list = ((IntentListFragment) page).getListView();
      }
    }
    // A copy that is never reassigned, since the lambda below can only capture an effectively
    // final variable.
    ListView intents = list;
    V3Testing.waitFor(() -> intents.getAdapter() != null && intents.getAdapter().getCount() > 0);
    assertEquals(3, list.getAdapter().getCount());
    // Rows exist only once laid out, so getChildAt(1) can find the second row.
    shadowOf(list).populateItems();
    assertEquals("Get active",
        ((TextView) list.getChildAt(1).findViewById(R.id.item_text)).getText().toString());

    shadowOf(list).performItemClick(1);
    Intent details = shadowOf(home).getNextStartedActivity();
    assertEquals(IntentDetailsActivity.class.getName(), details.getComponent().getClassName());
    // The intent's key, "get-active", is passed on beside its display name.
    assertEquals("get-active", details.getStringExtra("intentId"));
    assertEquals("Get active", details.getStringExtra("intentDisplayName"));
  }

  @Test
  public void featuredDealsListTwoOffersAndOpenThemOrTheRest() throws Exception {
    LinearLayout rows = home.findViewById(R.id.featured_deals_list).findViewById(android.R.id.list);
    V3Testing.waitFor(() -> rows.getChildCount() > 0);
    // Three vouchers in the areas: two rows and a "more" row.
    assertEquals(3, rows.getChildCount());
    // Three vouchers minus the two rows shown leaves 1 for the "more" text.
    assertEquals(home.getString(R.string.featured_deals_more, 1),
        ((TextView) rows.getChildAt(2).findViewById(R.id.text)).getText().toString());
    String title = ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString();

    rows.getChildAt(0).performClick();
    Intent offer = shadowOf(home).getNextStartedActivity();
    assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());
    // The offer travels as a parcelable extra, and its title must match the clicked row.
    assertEquals(title, ((CachedOffer) offer.getParcelableExtra("offer")).getTitle());
    // The featured deals are vouchers: their details offer to buy them.
    OfferDetailsActivity details =
        Robolectric.buildActivity(OfferDetailsActivity.class, offer).setup().get();
    // Built from the captured intent, the details screen gets exactly what the row sent; for a
    // voucher, the buy pane shows.
    assertEquals(View.VISIBLE, details.findViewById(R.id.offer_details_buy_pane).getVisibility());
    assertTrue(((TextView) details.findViewById(R.id.offer_details_buy_button)).getText()
        .toString().startsWith("Buy for $"));

    // Row 2 is the "more" row.
    rows.getChildAt(2).performClick();
    assertEquals(NearbyOffersActivity.class.getName(),
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }
}
