/*
 * Exercises the history screen against searches recorded directly in CacheManager. The first test
 * opens history from the home pane's history button, checks a single day group listing queries
 * newest first, then confirms the clear dialog and checks the empty message. The second records a
 * search plus a product seen from it and clicks each row to see which screen opens. Background
 * tasks run inline via @Before, and the main looper is idled after each build or click so posted
 * UI updates land before the assertions.
 */
package com.google.android.apps.shopper.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import unnamed.CacheManager;
import unnamed.CachedProduct;
import unnamed.QueryType;
import unnamed.SearchOrigin;
import unnamed.SearchQuery;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInOrder() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @Test
  public void historyListsPastSearchesAndClearsThem() {
    CacheManager cache = CacheManager.getInstance(app.context());
    // Each search call records a query in history. The second one is newer, so it is the group's
    // first child.
    cache.search(Arrays.asList("digital camera"), QueryType.TEXT, SearchOrigin.SEARCH);
    cache.search(Arrays.asList("headphones"), QueryType.TEXT, SearchOrigin.SEARCH);

    // The intent comes from a real button press on the home pane, so this also checks that the
    // button targets HistoryActivity.
    HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
        fromHomeButton(R.id.home_search_history_button)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    HistoryView view = history.findViewById(R.id.home_history);
    // historyList is read straight from the view. After clearing, it has no adapter at all rather
    // than an empty one.
    ExpandableListAdapter adapter = view.historyList.getExpandableListAdapter();
    // One group, today's, newest first.
    assertEquals(1, adapter.getGroupCount());
    assertEquals(2, adapter.getChildrenCount(0));
    assertEquals("headphones", ((SearchQuery) adapter.getChild(0, 0)).getDisplayName());
    assertEquals("digital camera", ((SearchQuery) adapter.getChild(0, 1)).getDisplayName());

    // Clicking the item with id Menu.FIRST only opens a confirmation. Nothing is cleared until its
    // positive button is pressed.
    shadowOf(history).clickMenuItem(Menu.FIRST);
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(view.historyList.getExpandableListAdapter());
    assertEquals(View.GONE, view.historyList.getVisibility());
    TextView message = history.findViewById(R.id.home_history_message_text_view);
    assertEquals(history.getString(R.string.home_history_empty), message.getText().toString());
  }

  @Test
  public void aPastSearchAndAViewedProductOpenAgain() {
    CacheManager cache = CacheManager.getInstance(app.context());
    SearchQuery cameras = cache.search(Arrays.asList("digital camera"), QueryType.TEXT,
        SearchOrigin.SEARCH).getQuery();
    // updateItem records the query's first product against that query, which makes the product a
    // second child after the query in today's group.
    cache.updateItem(cameras, cameras.getProducts().get(0), SearchOrigin.SEARCH, true);

    HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    HistoryView view = history.findViewById(R.id.home_history);
    ExpandableListAdapter adapter = view.historyList.getExpandableListAdapter();
    // The query, then the product seen from it.
    assertEquals(2, adapter.getChildrenCount(0));
    assertEquals("Canon PowerShot SD1300 IS", ((CachedProduct) adapter.getChild(0, 1)).getName());

    // Flat positions in an ExpandableListView count the group header. Position 0 is today's
    // header, 1 the query (child 0) and 2 the product (child 1).
    view.historyList.performItemClick(null, 1, 0);
    assertEquals(SearchResultsActivity.class.getName(),
        shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    view.historyList.performItemClick(null, 2, 0);
    assertEquals(ProductDetailsActivity.class.getName(),
        shadowOf(history).getNextStartedActivity().getComponent().getClassName());
  }

  /** Opens the home pane (not a first run) and presses its button: the started intent. */
  private Intent fromHomeButton(int button) {
    // The preference is written before the home activity is built so the pane reads it during
    // creation.
    PreferenceManager.getDefaultSharedPreferences(app.context()).edit()
        .putInt("preferences_help_version_shown", ShopperApplication.getVersionCode()).commit();
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    home.findViewById(button).performClick();
    Intent open = shadowOf(home).getNextStartedActivity();
    assertEquals(HistoryActivity.class.getName(), open.getComponent().getClassName());
    return open;
  }
}
