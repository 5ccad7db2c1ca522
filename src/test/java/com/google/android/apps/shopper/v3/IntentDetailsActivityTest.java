package com.google.android.apps.shopper.v3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.KeyValue;

@RunWith(RobolectricTestRunner.class)
public class IntentDetailsActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void showsTheIntentsNearbyOffersAndRelatedSearches() throws Exception {
    V3Testing.locateAt(app.context(), 37.39, -122.08);
    Intent intent = new Intent(app.context(), IntentDetailsActivity.class)
        .putExtra("intentId", "get-active").putExtra("intentDisplayName", "Get active");
    IntentDetailsActivity details =
        Robolectric.buildActivity(IntentDetailsActivity.class, intent).setup().get();
    assertEquals("GET ACTIVE",
        ((TextView) details.findViewById(R.id.intent_details_title)).getText().toString());

    GridView grid = findGrid(details.findViewById(R.id.nearby_queries_grid));
    V3Testing.waitFor(() -> grid.getAdapter().getCount() > 0);
    // Four searches fill two rows.
    assertEquals(4, grid.getAdapter().getCount());
    assertEquals("Climbing gyms", ((KeyValue) grid.getAdapter().getItem(0)).getValue());

    LinearLayout offers =
        details.findViewById(R.id.intent_details_offers).findViewById(android.R.id.list);
    V3Testing.waitFor(() -> offers.getChildCount() > 0);
    assertEquals(View.VISIBLE, offers.getVisibility());
  }

  /** The grid fragment's view, inside the frame the fragment manager wraps it in. */
  private static GridView findGrid(View view) {
    while (!(view instanceof GridView)) {
      view = ((ViewGroup) view).getChildAt(0);
    }
    return (GridView) view;
  }
}
