package com.google.android.apps.shopper.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.maps.MapView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CachedOffer;

@RunWith(RobolectricTestRunner.class)
public class NearbyOffersActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    OffersTesting.runTasksInline();
    OffersTesting.locateAt(app.context(), 37.39, -122.08);
  }

  @Test
  public void showsNearbyOffersAsListAndMapAndOpensOne() {
    NearbyOffersActivity nearby = (NearbyOffersActivity) OffersTesting.openTab(app.context(), 2);
    ExpandableListView list = nearby.findViewById(R.id.nearby_offers_list);
    // Eat by default: the pizza place's two coupons share a group.
    assertEquals(1, list.getExpandableListAdapter().getGroupCount());
    assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));

    nearby.findViewById(R.id.nearby_offers_view_list_map_toggle_button).performClick();
    MapView map = nearby.findViewById(R.id.embedded_map);
    assertEquals(View.VISIBLE, map.getVisibility());
    Bundle state = new Bundle();
    map.onSaveInstanceState(state);
    assertEquals(37390000, state.getInt("map_center_lat"));
    assertEquals(2, ((OfferOverlay) map.getOverlays().get(0)).size());

    list.performItemClick(list, 0, 0);
    Intent details = shadowOf(nearby).getNextStartedActivity();
    CachedOffer offer = details.getParcelableExtra("offer");
    assertEquals("Castro Street Pizza", offer.getMerchantName());
  }
}
