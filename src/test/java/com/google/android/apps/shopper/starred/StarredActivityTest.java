/*
 * Checks the starred list from opening it on the home screen through sharing and clearing it. A
 * CacheManager search stores a product and stars it. fromHomeButton opens the home screen past its
 * first-run help and takes the intent its starred button starts, and the StarredActivity built
 * from that intent lists the product. A tap opens the product details; menu item 1 shares the list
 * through a chooser; menu item 2, once its dialog is confirmed, empties both the list and the
 * shopping list.
 */
package com.google.android.apps.shopper.starred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.home.HomeSearchActivity;
import com.google.android.apps.shopper.results.ProductDetailsActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import unnamed.CacheManager;
import unnamed.CachedProduct;
import unnamed.QueryType;
import unnamed.SearchOrigin;
import unnamed.SearchQuery;

@RunWith(RobolectricTestRunner.class)
public class StarredActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInOrder() {
    // Tasks run inline, so the cache work and the list's load finish in the order the test calls
    // them.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @Test
  public void starredListsSharesAndClears() {
    CacheManager cache = CacheManager.getInstance(app.context());
    SearchQuery cameras = cache.search(Arrays.asList("digital camera"), QueryType.TEXT,
        SearchOrigin.SEARCH).getQuery();
    // Opening the product stores it; its star is then set.
    CachedProduct canon =
        cache.updateItem(cameras, cameras.getProducts().get(0), SearchOrigin.SEARCH, true);
    assertTrue(cache.setChecked(canon, true));

    StarredActivity starred = Robolectric.buildActivity(StarredActivity.class,
        fromHomeButton(R.id.home_search_starred_button)).setup().get();
    // The list's load is posted to the main looper and must run before the adapter is read.
    shadowOf(Looper.getMainLooper()).idle();
    StarredView view = starred.findViewById(R.id.home_starred);
    assertEquals(1, view.listView.getAdapter().getCount());
    assertEquals("Canon PowerShot SD1300 IS",
        ((CachedProduct) view.listView.getAdapter().getItem(0)).getName());
    shadowOf(view.listView).performItemClick(0);
    assertEquals(ProductDetailsActivity.class.getName(),
        shadowOf(starred).getNextStartedActivity().getComponent().getClassName());

    shadowOf(starred).clickMenuItem(1);
    Intent chooser = shadowOf(starred).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real share intent in its EXTRA_INTENT.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    // Each shared product is written as its name, a line with its link, and a blank line.
    assertEquals("Canon PowerShot SD1300 IS\nhttp://www.google.com/products/catalog?cid=10215\n\n",
        share.getStringExtra(Intent.EXTRA_TEXT));

    shadowOf(starred).clickMenuItem(2);
    ((AlertDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Confirming runs posted work. Afterwards the list has no adapter and is hidden, and the cache
    // holds no shopping list.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(view.listView.getAdapter());
    assertEquals(View.GONE, view.listView.getVisibility());
    assertNull(cache.getShoppingList());
  }

  /** Opens the home pane (not a first run) and presses its button: the started intent. */
  private Intent fromHomeButton(int button) {
    // Storing the current version code as the shown help version keeps the home screen from
    // showing its help. commit writes it before the activity is built.
    PreferenceManager.getDefaultSharedPreferences(app.context()).edit()
        .putInt("preferences_help_version_shown", ShopperApplication.getVersionCode()).commit();
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    home.findViewById(button).performClick();
    Intent open = shadowOf(home).getNextStartedActivity();
    // The helper only serves buttons that open StarredActivity, and it fails for any other.
    assertEquals(StarredActivity.class.getName(), open.getComponent().getClassName());
    return open;
  }
}
