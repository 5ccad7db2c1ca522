/*
 * Exercises the shopping list screen against the stub server with a signed-in account. An item
 * starred on the device is uploaded to the account's cloud list and shown, and clearing the list
 * empties both the screen and the local cache. An unreadable server reply shows the empty message,
 * and tapping an item opens its details. Tasks run inline, and each opening of the screen idles
 * the main looper so that posted list updates are in place before anything is checked.
 */
package com.google.android.apps.shopper.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.results.ProductDetailsActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import unnamed.CacheManager;
import unnamed.CachedProduct;
import unnamed.Promotion;
import unnamed.QueryType;
import unnamed.SearchOrigin;
import unnamed.SearchQuery;

@RunWith(RobolectricTestRunner.class)
public class ShoppingListActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /** Stars the first result of the search on the device, as its details screen's star does. */
  private void star(String query) {
    // Runs a text search through the cache, stores its first product as a cached item and checks
    // it. Asserting setChecked's return value makes a failed star stop the test here rather than
    // later, as a confusingly empty list.
    CacheManager cache = CacheManager.getInstance(app.context());
    SearchQuery results =
        cache.search(Arrays.asList(query), QueryType.TEXT, SearchOrigin.SEARCH).getQuery();
    // The stored copy returned by updateItem is what gets checked, not the search result's
    // product.
    CachedProduct product =
        cache.updateItem(results, results.getProduct(0), SearchOrigin.SEARCH, true);
    assertTrue(cache.setChecked(product, true));
  }

  /**
   * Builds and resumes the screen, then idles the main looper so the list load's posted result is
   * on screen before the caller reads views.
   */
  private ShoppingListActivity open() {
    ShoppingListActivity activity =
        Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void showsTheAccountsCloudListAndClearsIt() {
    app.signIn("shopper@example.com");
    // Starred before the screen opens, so opening it triggers the upload to the account's list.
    star("powershot");
    ShoppingListActivity activity = open();

    // The device's starred item went up to the account's list, and the list came back down.
    ListView list = activity.findViewById(R.id.shopping_list_view);
    // A visible list, rather than the message view, means the server returned at least one item.
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(1, list.getAdapter().getCount());
    assertEquals("Canon PowerShot SD1300 IS", ((Promotion) list.getAdapter().getItem(0)).getName());

    // The menu item with id 2 opens a confirmation dialog, whose positive button clears the list.
    activity.onOptionsItemSelected(new RoboMenuItem(2));
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    TextView message = activity.findViewById(R.id.message_text_view);
    assertEquals(activity.getString(R.string.home_shopping_list_empty), message.getText().toString());
    // The local cache is emptied as well, not just the view.
    assertEquals(0, CacheManager.getInstance(app.context()).fetchShoppingList().getItemsCount());
  }

  @Test
  public void aListTheServerCantGiveShowsAsEmpty() {
    app.signIn("shopper@example.com");
    // The next reply on the lists path is replaced by an empty body. The screen treats that as an
    // empty list rather than as an error.
    app.server.breakNextReply("/api/lists", new byte[0]);
    ShoppingListActivity activity = open();
    TextView message = activity.findViewById(R.id.message_text_view);
    assertEquals(activity.getString(R.string.home_shopping_list_empty), message.getText().toString());
    // The list view is hidden, leaving only the message.
    assertEquals(View.GONE, activity.findViewById(R.id.shopping_list_view).getVisibility());
  }

  @Test
  public void itemOpensItsDetails() {
    app.signIn("shopper@example.com");
    star("powershot");
    ShoppingListActivity activity = open();
    ListView list = activity.findViewById(R.id.shopping_list_view);
    // Builds row 0's view and clicks it the way the list itself would.
    list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    shadowOf(Looper.getMainLooper()).idle();

    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
    // Opening details from the started intent alone shows that the intent carries enough to
    // rebuild the product.
    ProductDetailsActivity details =
        Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
    assertNotNull(details.getCurrentProduct());
    assertEquals("Canon PowerShot SD1300 IS", details.getCurrentProduct().getName());
    // The star set on the device survives the round trip through the cloud list.
    assertTrue(details.getCurrentProduct().isStarred());
  }
}
