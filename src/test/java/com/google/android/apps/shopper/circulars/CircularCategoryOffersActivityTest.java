/*
 * Opens one category of merchant 21's circular and checks the screen built from it. The checks
 * cover the offer grid, the featured store offer's snippet, the switch from list to grid, and the
 * intents to an offer and to the store map. A second case removes connectivity before opening. It
 * shows that the screen reports being offline and never requests the category from the server.
 */
package com.google.android.apps.shopper.circulars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.widget.DisplayMode;
import com.google.android.apps.shopper.widget.GridAndListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CircularDetails;

@RunWith(RobolectricTestRunner.class)
public class CircularCategoryOffersActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void showsTheCategorysOffersWithTheFeaturedOfferAndOpensAnOffer() throws Exception {
    // The helper supplies parsed details, so the intent carries a real circular rather than just
    // an id.
    CircularDetails circular = CircularsTesting.circular(app.context(), 21);
    CircularCategoryOffersActivity screen = Robolectric.buildActivity(
        CircularCategoryOffersActivity.class,
        CircularCategoryOffersActivity.createIntent(app.context(), circular, 0)).setup().get();
    GridAndListView grid = screen.findViewById(ViewIds.offerGrid);
    CircularsTesting.await(() -> grid.getVisibility() == View.VISIBLE);

    // The header pairs the upper-cased category name with its offer count in parentheses.
    assertEquals("PRODUCE (3)",
        ((TextView) screen.findViewById(ViewIds.categoryTitle)).getText().toString());
    assertEquals(3, grid.getAdapter().getCount());
    // The featured store offer's first two key lines.
    ViewGroup snippet = screen.findViewById(ViewIds.offerSnippet);
    // Only two key lines are shown, and the second one is read.
    assertEquals(2, snippet.getChildCount());
    assertEquals("Whole milk $2.99", ((TextView) snippet.getChildAt(1)).getText().toString());

    // In list mode the grid's first child is a ListView. Clicking position 0 there picks the first
    // offer, and a null view is enough because only the position is used.
    ListView list = (ListView) grid.getChildAt(0);
    list.performItemClick(null, 0, 0);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(CircularOfferActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("c100", next.getStringExtra("offer_id"));

    screen.findViewById(ViewIds.headerToggle).performClick();
    // The header toggle switches the display from list to grid.
    assertEquals(DisplayMode.GRID, grid.getDisplayMode());

    screen.findViewById(ViewIds.categoryFooter).performClick();
    next = shadowOf(screen).getNextStartedActivity();
    assertEquals(CircularMapActivity.class.getName(), next.getComponent().getClassName());
    assertNotNull(next.getSerializableExtra("circular_details"));
  }

  @Test
  public void offlineAsksNothingAndSaysSo() throws Exception {
    CircularDetails circular = CircularsTesting.circular(app.context(), 21);
    ConnectivityManager connectivity =
        (ConnectivityManager) app.context().getSystemService(ConnectivityManager.class);
    // Null network info is how the platform reports no connection. The broadcast and idle let
    // receivers see this before the screen is built.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    app.context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(Looper.getMainLooper()).idle();

    CircularCategoryOffersActivity screen = Robolectric.buildActivity(
        CircularCategoryOffersActivity.class,
        CircularCategoryOffersActivity.createIntent(app.context(), circular, 1)).setup().get();
    TextView message = screen.findViewById(android.R.id.message);
    CircularsTesting.await(() -> message.getVisibility() == View.VISIBLE);
    assertEquals("You're offline. Connect to see this circular.", message.getText().toString());
    // No key for the category path means the server was never asked.
    assertFalse(app.server.hits.containsKey("/api/circulars/category"));
  }
}
