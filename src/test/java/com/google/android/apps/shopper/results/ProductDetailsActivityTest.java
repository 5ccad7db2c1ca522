/*
 * Drives ProductDetailsActivity end to end against the test server from ShopperTestRule.
 * openResult runs a search through SearchResultsActivityTest.search, taps the row whose
 * CachedProduct has the given title, and builds the details activity from the intent that tap
 * started. The tests then switch tabs, sort lists through header dialogs, send a +1 from the title
 * bar button and star the product. They read results back from the static
 * ProductDetailsActivity.product, the CacheManager and the server's per-path hit counters. Every
 * test fixes the location and runs AsyncTasks inline; the main looper is idled after each click so
 * posted work finishes first.
 */
package com.google.android.apps.shopper.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.LocationMonitor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.CacheManager;
import unnamed.CachedProduct;
import unnamed.ListGroup;
import unnamed.Listing;
import unnamed.Product;
import unnamed.TextRecord2;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInlineInMountainView() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // A fixed fake location with a place name makes the local tab list the same nearby stores, in
    // the same order, on every run.
    Location here = new Location("fake");
    here.setLatitude(37.3861);
    here.setLongitude(-122.0839);
    // Set before any search, so both the search and the details load use this location.
    LocationMonitor.getInstance(app.context()).setFakeLocation(here, "Mountain View, CA");
  }

  /** Searches for the words and opens the result with this title, as a tap on its row does. */
  static ProductDetailsActivity openResult(String query, String title) {
    SearchResultsActivity results = SearchResultsActivityTest.search(query);
    ListView list = results.findViewById(R.id.search_results_list_view);
    // Scans every adapter position and skips items that are not CachedProduct.
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object item = list.getAdapter().getItem(i);
      // Matches the exact name, and the first product with that title wins.
      if (item instanceof CachedProduct && ((CachedProduct) item).getName().equals(title)) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        // The tap only records the intent; Robolectric does not start the activity, so it is built
        // here from that intent.
        Intent next = shadowOf(results).getNextStartedActivity();
        ProductDetailsActivity details =
            Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        // Idling the main looper lets work posted during setup finish before the caller inspects
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return details;
      }
    }
    // Reached only when no product row has the title; the test fails with that title in the
    // message.
    throw new AssertionError("No result " + title);
  }

  @Test
  public void resultOpensDetailsWithPricesStoresAndReviews() {
    ProductDetailsActivity details = openResult("powershot", "Canon PowerShot SD1300 IS");
    assertEquals("Canon PowerShot SD1300 IS", details.getCurrentProduct().getName());

    // Tab indexes used here are 1 for prices, 2 for local stores and 3 for reviews; tab 4 is only
    // checked as selectable.
    details.selectTab(1);
    assertEquals(1, details.getCurrentTab());
    ListView prices = details.findViewById(R.id.product_details_prices_list);
    // Four online offers; the first is titled by its seller.
    assertEquals(4, prices.getAdapter().getCount());
    assertEquals("Camera World",
        ((Listing) prices.getAdapter().getItem(0)).getProduct().getTitle());

    details.selectTab(2);
    assertEquals(2, details.getCurrentTab());
    ListView stores = details.findViewById(R.id.product_details_local_list);
    // Two stores near the fake location.
    assertEquals(2, stores.getAdapter().getCount());
    assertEquals("Big Box Electronics Mountain View",
        ((Product) stores.getAdapter().getItem(0)).getName());

    details.selectTab(3);
    assertEquals(3, details.getCurrentTab());
    ListView reviews = details.findViewById(R.id.product_details_reviews);
    assertEquals(3, reviews.getAdapter().getCount());
    assertEquals("Great little camera",
        ((TextRecord2) reviews.getAdapter().getItem(0)).getFirst());

    details.selectTab(4);
    assertEquals(4, details.getCurrentTab());
  }

  @Test
  public void productWithoutReviewsKeepsItsReviewsTabClosed() {
    ProductDetailsActivity details = openResult("skillet", "Lodge Cast Iron Skillet 10 in");
    // Selecting the reviews tab of a product with no reviews leaves the current tab unchanged. The
    // later switch to prices shows the tab bar still works.
    details.selectTab(3);
    assertFalse(details.getCurrentTab() == 3);
    details.selectTab(1);
    assertEquals(1, details.getCurrentTab());
  }

  @Test
  public void plusOneIsSentAndCounted() {
    // Signing in first lets the +1 go straight to the server instead of prompting.
    app.signIn("shopper@example.com");
    ProductDetailsActivity details = openResult("powershot", "Canon PowerShot SD1300 IS");
    assertFalse(details.getCurrentProduct().getProduct().getActive());
    // Held as the count before the +1, to compare against a fresh search later.
    int before = details.getCurrentProduct().getProduct().getVersion();

    details.findViewById(R.id.title_bar_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // hits maps a request path to its counter; one click sends exactly one plusone request.
    assertEquals(1, app.server.hits.get("/api/plusone").get());
    // The static product, not just this screen's copy, is marked active once the server accepts.
    assertTrue(ProductDetailsActivity.product.getProduct().getActive());

    // The server counts it: a new search shows the +1 as this account's.
    CachedProduct again = (CachedProduct) ((ListView) SearchResultsActivityTest.search("powershot")
        .findViewById(R.id.search_results_list_view)).getAdapter().getItem(0);
    // A new search returns the product as active with its version one higher, which shows the
    // server kept the +1.
    assertTrue(again.getProduct().getActive());
    assertEquals(before + 1, again.getProduct().getVersion());
  }

  @Test
  public void starPutsTheProductOnTheShoppingList() {
    app.signIn("shopper@example.com");
    ProductDetailsActivity details = openResult("powershot", "Canon PowerShot SD1300 IS");
    ListView overview = details.findViewById(R.id.product_details_overview_list_view);
    // Overview row 0 is the header that holds the star button.
    View header = overview.getAdapter().getView(0, null, overview);
    header.findViewById(R.id.product_details_overview_star).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    CacheManager cache = CacheManager.getInstance(app.context());
    // Starring writes to the local shopping list right away, before any server call.
    assertEquals("Canon PowerShot SD1300 IS", cache.getShoppingList().getProduct(0).getName());
    // The next fetch of the shopping list sends it to the account's list on the server.
    ListGroup list = cache.fetchShoppingList();
    // Exactly one item shows the star reached the server list once, with no duplicate.
    assertEquals(1, list.getItemsCount());
    assertEquals("10215", list.getItems(0).getCode());
  }

  @Test
  public void signedOutPlusOneSignsInFirst() {
    ProductDetailsActivity details = openResult("powershot", "Canon PowerShot SD1300 IS");
    details.findViewById(R.id.title_bar_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The sign-in prompt is the latest dialog and is read as an AlertDialog, so its message can be
    // compared.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(details.getString(R.string.product_details_plus_one_sign_in_to_save_message),
        shadowOf(dialog).getMessage().toString());
    // Accepting starts the account picker instead of sending the +1.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent picker = shadowOf((Activity) details).getNextStartedActivity();
    assertEquals(AccountListActivity.class.getName(), picker.getComponent().getClassName());
    // No plusone request has reached the server yet, so the path has no counter at all: null, not
    // zero.
    assertNull(app.server.hits.get("/api/plusone"));

    // The account must exist before the picker's RESULT_OK is delivered, since handling that
    // result is what sends the held-back +1.
    app.signIn("shopper@example.com");
    shadowOf((Activity) details).receiveResult(picker, Activity.RESULT_OK, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, app.server.hits.get("/api/plusone").get());
    assertTrue(ProductDetailsActivity.product.getProduct().getActive());
  }

  @Test
  public void plusOneOfAnAccountNotJoinedIsTakenBackAndOffersTheSite() {
    // The test expects the server to refuse the +1 for this account.
    app.signIn("nojoin@example.com");
    ProductDetailsActivity details = openResult("powershot", "Canon PowerShot SD1300 IS");
    details.findViewById(R.id.title_bar_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The request is still sent once, but both the product flag and the button's selected state
    // end up false.
    assertEquals(1, app.server.hits.get("/api/plusone").get());
    assertFalse(ProductDetailsActivity.product.getProduct().getActive());
    assertFalse(details.findViewById(R.id.title_bar_button).isSelected());

    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(details.getString(R.string.redirect_user_to_enable_plusone_site),
        shadowOf(dialog).getMessage().toString());
    // Accepting this dialog starts an intent whose data is signInUrl.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(ProductDetailsActivity.signInUrl,
        shadowOf((Activity) details).getNextStartedActivity().getDataString());
  }

  @Test
  public void pricesAndStoresSortByPrice() {
    ProductDetailsActivity details = openResult("powershot", "Canon PowerShot SD1300 IS");
    details.selectTab(1);
    // Each list has its own header, and both use the same sort button id, so the button is found
    // inside the right header.
    details.findViewById(R.id.product_details_prices_header)
        .findViewById(R.id.product_details_header_sort_button).performClick();
    // Item 1 of the sort dialog orders by price, lowest first.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    shadowOf(Looper.getMainLooper()).idle();
    ListView prices = details.findViewById(R.id.product_details_prices_list);
    assertEquals(4, prices.getAdapter().getCount());
    assertEquals("$129.50", ((Listing) prices.getAdapter().getItem(0)).getTitle());

    details.selectTab(2);
    details.findViewById(R.id.product_details_local_header)
        .findViewById(R.id.product_details_header_sort_button).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    shadowOf(Looper.getMainLooper()).idle();
    ListView stores = details.findViewById(R.id.product_details_local_list);
    assertEquals(2, stores.getAdapter().getCount());
    // After the same sort, the other nearby store comes first.
    assertEquals("Camera World Palo Alto", ((Product) stores.getAdapter().getItem(0)).getName());
  }
}
