/*
 * Checks that a voucher's collapsed group row in the nearby-offers list reads "On sale until"
 * followed by that same offer's expiry text, with the offers built by the information list's
 * tests.
 */
package com.google.android.apps.shopper.offers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CachedOffer;

@RunWith(RobolectricTestRunner.class)
public class VoucherSaleDateTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void nearbyVoucherRowTellsTheLastDayOfSale() throws Exception {
    // Inline task running and the faked position are set before the activity is built, so work it
    // starts during setup sees both.
    OffersTesting.runTasksInline();
    OffersTesting.locateAt(app.context(), 37.39, -122.08);
    NearbyOffersListActivity screen = Robolectric.buildActivity(NearbyOffersListActivity.class,
        new Intent(app.context(), NearbyOffersListActivity.class)).setup().get();
    screen.setOffers(NearbyOffersListActivityTest.nearbyPages(app));

    ExpandableListView list = screen.findViewById(R.id.nearby_offers_list_view);
    NearbyOffersExpandableAdapter adapter =
        (NearbyOffersExpandableAdapter) list.getExpandableListAdapter();
    CachedOffer voucher = adapter.getGroupOffer(0);
    // A null convertView makes the adapter inflate a new row. The expected text is built from the
    // same offer, so only the prefix and how it is joined are fixed, not a date.
    View row = adapter.getGroupView(0, false, null, list);
    TextView date = row.findViewById(R.id.offers_list_item_expiry_date);
    assertEquals("On sale until " + voucher.getExpiryText(), date.getText().toString());
  }
}
