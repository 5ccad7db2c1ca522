/*
 * Checks the navigation drawer that the app's screens share: which sections its list holds, which
 * row is checked, which activity each row starts, and that the list follows a feature flag and a
 * change of account. Each test builds a screen and finds the drawer ListView by android.R.id.list.
 * It then compares the adapter's items, cast to NavigationSection, with an expected order.
 */
package com.google.android.apps.shopper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.apps.shopper.history.HistoryActivity;
import com.google.android.apps.shopper.home.HomeStreamActivity;
import com.google.android.apps.shopper.lists.ShoppingListActivity;
import com.google.android.apps.shopper.lurch.OrderListActivity;
import com.google.android.apps.shopper.sales.SalesActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @Test
  public void theDrawerListsTheSectionsAndEachOpensItsScreen() {
    SalesActivity sales = Robolectric.buildActivity(SalesActivity.class,
        SalesActivity.createIntent(app.context())).setup().get();
    ListView list = sales.findViewById(android.R.id.list);
    assertEquals(Arrays.asList(NavigationSection.SHOP, NavigationSection.SALES,
        NavigationSection.HISTORY, NavigationSection.SHOPPING_LIST, NavigationSection.MY_ORDERS),
        sections(list.getAdapter()));
    // The screen's own section is the one checked.
    assertEquals(1, list.getCheckedItemPosition());

    // All the clicks happen on the same activity, and each call to open consumes the intent its
    // click started, so the results don't mix. Position 0, SHOP, opens HomeStreamActivity.
    assertEquals(HistoryActivity.class.getName(), open(sales, list, 2));
    assertEquals(ShoppingListActivity.class.getName(), open(sales, list, 3));
    assertEquals(OrderListActivity.class.getName(), open(sales, list, 4));
    assertEquals(HomeStreamActivity.class.getName(), open(sales, list, 0));
  }

  @Test
  public void sectionsFollowTheFeaturesAndComeBackWhenTheAccountChanges() {
    // With config_sales_enabled set to false before the screen is built, SALES is left out and the
    // other four sections keep their order.
    PreferenceManager.getDefaultSharedPreferences(app.context()).edit()
        .putBoolean("config_sales_enabled", false).commit();
    HomeStreamActivity home = Robolectric.buildActivity(HomeStreamActivity.class,
        HomeStreamActivity.createIntent(app.context())).setup().get();
    ListView list = home.findViewById(android.R.id.list);
    assertEquals(Arrays.asList(NavigationSection.SHOP, NavigationSection.HISTORY,
        NavigationSection.SHOPPING_LIST, NavigationSection.MY_ORDERS), sections(list.getAdapter()));

    PreferenceManager.getDefaultSharedPreferences(app.context()).edit()
        .putBoolean("config_sales_enabled", true).commit();
    // The sign-in comes after the flag is turned back on, and no rebuild of the activity is
    // needed: the same ListView then holds all five sections again.
    app.signIn("user@example.com");
    // Idling the main looper runs the callbacks that the account change posted, before the list is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(NavigationSection.SHOP, NavigationSection.SALES,
        NavigationSection.HISTORY, NavigationSection.SHOPPING_LIST, NavigationSection.MY_ORDERS),
        sections(list.getAdapter()));
  }

  /**
   * Opens the drawer first and then clicks the row. Returns the class name of the next intent the
   * activity started, and throws NullPointerException if the click started nothing.
   */
  private static String open(BaseShopperActivity activity, ListView list, int position) {
    activity.openNavigationDrawer();
    shadowOf(list).performItemClick(position);
    Intent started = shadowOf(activity).getNextStartedActivity();
    return started.getComponent().getClassName();
  }

  /**
   * Copies the adapter's items in index order. An empty adapter gives an empty list, and an item
   * that isn't a NavigationSection throws ClassCastException.
   */
  private static List<NavigationSection> sections(ListAdapter adapter) {
    List<NavigationSection> sections = new ArrayList<NavigationSection>();
    for (int i = 0; i < adapter.getCount(); i++) {
      sections.add((NavigationSection) adapter.getItem(i));
    }
    return sections;
  }
}
