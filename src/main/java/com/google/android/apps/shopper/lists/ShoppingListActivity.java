/*
 * Hosts the shopping list screen and drives its ShoppingListView through the activity lifecycle.
 * On creation the view receives any data retained across a configuration change, and that retained
 * data comes from the view itself. Each resume asks the view to refresh against the cache. The
 * options menu maps six numeric ids to sharing, clearing, search, settings, help and feedback.
 */
package com.google.android.apps.shopper.lists;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.apps.shopper.HelpActivity;
import com.google.android.apps.shopper.PreferencesActivity;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;

/**
 * Shopping list activity.
 * 
 */
public final class ShoppingListActivity extends ShopperBaseActivity {

  private ShoppingListView listView;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.shopping_list);

    listView = (ShoppingListView) findViewById(R.id.shopping_list);
    // Retained data at least as new as the cache is shown without a fetch; null or stale data
    // leads to a fetch.
    listView.updateContents(getLastNonConfigurationInstance());
  }

  @Override
  protected final void onStart() {
    super.onStart();
    Analytics.trackItem(AnalyticsScreen.SHOPPING_LISTS);
  }

  @Override
  protected final void onResume() {
    super.onResume();
    // With null the view fetches only when it has no adapter or its data predates the cache, so a
    // resume right after onCreate usually reuses what onCreate loaded or waits on its running
    // fetch.
    listView.updateContents(null);
  }

  @Override
  public final Object onRetainNonConfigurationInstance() {
    return listView.getViewData();
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    menu.add(0, 1, 0, R.string.menu_share_shopping_list).setIcon(
        R.drawable.share_button);
    menu.add(0, 2, 0, R.string.menu_clear_shopping_list).setIcon(
        R.drawable.clear_button);
    menu.add(0, 3, 0, R.string.menu_search).setIcon(R.drawable.search_button);
    menu.add(0, 4, 0, R.string.menu_settings).setIcon(
        R.drawable.preferences_button);
    menu.add(0, 5, 0, R.string.menu_help).setIcon(R.drawable.help_button);
    menu.add(0, 6, 0, R.string.gf_report_feedback).setIcon(
        R.drawable.report_issue_button);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Ids must match those added in onCreateOptionsMenu; unknown ids return false so the framework
    // can handle them.
    switch (item.getItemId()) {
      case 1:
        listView.shareStarred();
        Analytics.crashTracker.shareTracker.track();
        return true;
      case 2:
        listView.confirmClearStarred();
        Analytics.crashTracker.clearTracker.track();
        return true;
      case 3:
        startActivity(ShopperApplication.createHomeIntent(this));
        return true;
      case 4:
        startActivity(new Intent(this, PreferencesActivity.class));
        return true;
      case 5:
        startActivity(new Intent(this, HelpActivity.class));
        return true;
      case 6:
        ShopperApplication.startFeedback2(this);
        return true;
      default:
        break;
    }
    return false;
  }
}
