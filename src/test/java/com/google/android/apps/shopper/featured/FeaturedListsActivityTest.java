/*
 * Follows featured lists from the home pane. The gallery's first entry opens a
 * FeaturedListsActivity, whose grid items either start a search or open a product's details with
 * its prices. A second test breaks the first reply and checks the hidden gallery, the error toast,
 * and the server's hit count after two more home screens. The @Before step runs AsyncTasks inline
 * and records the help screen as shown for this version; both tests need this before building
 * HomeSearchActivity.
 */
package com.google.android.apps.shopper.featured;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.home.HomeSearchActivity;
import com.google.android.apps.shopper.results.ProductDetailsActivity;
import com.google.android.apps.shopper.results.SearchResultsActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.Listing;

@RunWith(RobolectricTestRunner.class)
public class FeaturedListsActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInOrder() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // commit() writes synchronously, so the home screen built next already reads the shown help
    // version equal to the current version code.
    PreferenceManager.getDefaultSharedPreferences(app.context()).edit()
        .putInt("preferences_help_version_shown", ShopperApplication.getVersionCode()).commit();
  }

  @Test
  public void aFeaturedListOpensFromTheHomeGallery() {
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    AdapterView gallery = home.findViewById(R.id.home_search_featured_gallery);
    assertEquals(2, gallery.getCount());
    // Calling performItemClick on the AdapterView itself (null view, position 0, id 0) runs the
    // gallery's item listener without needing a drawn child.
    gallery.performItemClick(null, 0, 0);
    Intent open = shadowOf(home).getNextStartedActivity();
    assertEquals(FeaturedListsActivity.class.getName(), open.getComponent().getClassName());

    FeaturedListsActivity list =
        Robolectric.buildActivity(FeaturedListsActivity.class, open).setup().get();
    assertEquals("Gift ideas", list.getTitle().toString());
    GridView grid = list.findViewById(R.id.featured_lists_grid);
    assertEquals(3, grid.getCount());

    // A query item searches, a catalog item opens its product.
    shadowOf(grid).performItemClick(0);
    assertEquals(SearchResultsActivity.class.getName(),
        shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    shadowOf(grid).performItemClick(1);
    Intent product = shadowOf(list).getNextStartedActivity();
    assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
    ProductDetailsActivity details =
        Robolectric.buildActivity(ProductDetailsActivity.class, product).setup().get();
    // The product is fetched by a background task whose result is posted to the main looper, so
    // the looper is idled before reading getCurrentProduct.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("The Pragmatic Programmer", details.getCurrentProduct().getName());
    // Tab 1 holds the prices list. Its first adapter item is a Listing whose title is the price
    // text.
    details.selectTab(1);
    ListView prices = details.findViewById(R.id.product_details_prices_list);
    assertEquals("$37.95", ((Listing) prices.getAdapter().getItem(0)).getTitle());
  }

  @Test
  public void featuredListsAreKeptAndABrokenReplyShowsAnError() {
    app.server.breakNextReply("/api/featuredlists", new byte[] {(byte) 0xff, 0x01});
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // After the failed load the gallery is INVISIBLE, not GONE, so it keeps its layout space while
    // showing nothing.
    assertEquals(View.INVISIBLE,
        home.findViewById(R.id.home_search_featured_gallery).getVisibility());
    assertEquals(home.getString(R.string.error_notifier_failed),
        ShadowToast.getTextOfLatestToast());

    // Three home screens are built in all, yet only two requests reach /api/featuredlists. So at
    // least one screen is served from lists already kept rather than fetched again.
    Robolectric.buildActivity(HomeSearchActivity.class).setup();
    Robolectric.buildActivity(HomeSearchActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, app.server.hits.get("/api/featuredlists").get());
  }
}
