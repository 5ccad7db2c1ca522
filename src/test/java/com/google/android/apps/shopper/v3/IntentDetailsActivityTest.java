/*
 * Tests IntentDetailsActivity for the "eat-out" intent at a set location. The title is the display
 * name in capitals. The nearby-searches grid and the offers list fill from loaders. A recreated
 * screen still holds one details view.
 */
package com.google.android.apps.shopper.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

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
        .putExtra("intentId", "eat-out").putExtra("intentDisplayName", "Eat out");
    IntentDetailsActivity details =
        Robolectric.buildActivity(IntentDetailsActivity.class, intent).setup().get();
    assertEquals("EAT OUT",
        ((TextView) details.findViewById(R.id.intent_details_title)).getText().toString());

    GridView grid = findGrid(details.findViewById(R.id.nearby_queries_grid));
    // Assumes the adapter is already set; only its count grows when the loader replies.
    V3Testing.waitFor(() -> grid.getAdapter().getCount() > 0);
    // Three searches and an empty cell that evens out the last row.
    assertEquals(4, grid.getAdapter().getCount());
    assertEquals("Pizza", ((KeyValue) grid.getAdapter().getItem(0)).getValue());
    // The padding cell has no item, and its view takes no clicks.
    assertNull(grid.getAdapter().getItem(3));
    assertFalse(grid.getAdapter().getView(3, null, grid).isClickable());

    LinearLayout offers =
        details.findViewById(R.id.intent_details_offers).findViewById(android.R.id.list);
    // Offers arrive separately from the grid, so they get their own wait.
    V3Testing.waitFor(() -> offers.getChildCount() > 0);
    assertEquals(View.VISIBLE, offers.getVisibility());
  }

  @Test
  public void recreatedScreenShowsTheDetailsOnce() throws Exception {
    V3Testing.locateAt(app.context(), 37.39, -122.08);
    Intent intent = new Intent(app.context(), IntentDetailsActivity.class)
        .putExtra("intentId", "eat-out").putExtra("intentDisplayName", "Eat out");
    IntentDetailsActivity details =
        Robolectric.buildActivity(IntentDetailsActivity.class, intent).setup().recreate().get();
    // One child means the recreated activity did not add the details view a second time.
    assertEquals(1,
        ((ViewGroup) details.findViewById(R.id.intent_details_fragment)).getChildCount());
  }

  /** The grid fragment's view, inside the frame the fragment manager wraps it in. */
  private static GridView findGrid(View view) {
    // Follows only the first child at each level. A leaf that is not a GridView, or a ViewGroup
    // with no children, makes it throw.
    while (!(view instanceof GridView)) {
      view = ((ViewGroup) view).getChildAt(0);
    }
    return (GridView) view;
  }
}
