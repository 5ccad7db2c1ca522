/*
 * Checks the search dashboard's two ways into a search: typed text submitted by button or by the
 * Enter key, and a grid of category entries. The typed path starts SearchResultsActivity. That
 * activity is then built so its list can be checked against the fake server's products, and the
 * server's hit counter confirms the searches reached the search path. The grid test checks only
 * the label at one position and the activity its click starts.
 */
package com.google.android.apps.shopper.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.home.HomeMusicSearchActivity;
import com.google.android.apps.shopper.results.SearchResultsActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.CachedProduct;

@RunWith(RobolectricTestRunner.class)
public class SearchDashboardActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void typedQuerySearchesByButtonAndByEnter() {
    // Only this test needs inline background tasks, because it builds the results screen and reads
    // what that screen loaded.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    SearchDashboardActivity dashboard =
        Robolectric.buildActivity(SearchDashboardActivity.class).setup().get();
    TextView text = dashboard.findViewById(R.id.search_text_view);
    // Even padded with spaces, the text still finds the skillet product below.
    text.setText(" skillet ");
    dashboard.findViewById(R.id.text_search_button).performClick();
    Intent next = shadowOf(dashboard).getNextStartedActivity();
    assertEquals(SearchResultsActivity.class.getName(), next.getComponent().getClassName());
    SearchResultsActivity results =
        Robolectric.buildActivity(SearchResultsActivity.class, next).setup().get();
    // Lets the results screen's posted load finish before its list is read.
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = results.findViewById(R.id.search_results_list_view);
    assertEquals("Lodge Cast Iron Skillet 10 in",
        ((CachedProduct) list.getAdapter().getItem(0)).getName());

    text.setText("tea");
    // A single key-down of Enter submits the query the way the button does.
    text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    assertEquals(SearchResultsActivity.class.getName(),
        shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    // The counter holds every request the fake server received on the search path during this
    // test.
    assertEquals(2, app.server.hits.get("/api/search").get());
  }

  @Test
  public void gridItemOpensItsSearch() {
    SearchDashboardActivity dashboard =
        Robolectric.buildActivity(SearchDashboardActivity.class).setup().get();
    GridView grid = dashboard.findViewById(R.id.grid);
    assertEquals(dashboard.getString(R.string.search_dashboard_music),
        ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());
    shadowOf(grid).performItemClick(1);
    assertEquals(HomeMusicSearchActivity.class.getName(),
        shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
  }
}
