/*
 * Screen that hosts a StarredView and routes lifecycle and options-menu events to it. onCreate
 * hands the view any data retained across a configuration change, and onResume asks it to refresh
 * from the cache. onRetainNonConfigurationInstance returns the view's current data and timestamp
 * for the next instance.
 */
package com.google.android.apps.shopper.starred;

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

public final class StarredActivity extends ShopperBaseActivity {
  private StarredView starredView;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home_starred);
    this.starredView = (StarredView) findViewById(R.id.home_starred);
    // A null or stale retained object makes the view fall back to fetching; fresh retained data is
    // shown at once without a fetch.
    this.starredView.updateContents(getLastNonConfigurationInstance());
  }

  @Override
  protected final void onStart() {
    super.onStart();
    Analytics.trackItem(AnalyticsScreen.STARRED);
  }

  @Override
  protected final void onResume() {
    super.onResume();
    // Passing null takes the fetch path, but updateContents starts a fetch only if none is running
    // and the list is empty or older than the cache, so resuming with current data does no work.
    starredView.updateContents(null);
  }

  @Override
  public final Object onRetainNonConfigurationInstance() {
    return starredView.getViewData();
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    // The numeric ids added here are the ones matched in onOptionsItemSelected, so changing an id
    // means changing both places.
    menu.add(0, 1, 0, R.string.menu_share_starred)
        .setIcon(R.drawable.share_button);
    menu.add(0, 2, 0, R.string.menu_clear_starred)
        .setIcon(R.drawable.clear_button);
    menu.add(0, 3, 0, R.string.menu_search)
        .setIcon(R.drawable.search_button);
    menu.add(0, 4, 0, R.string.menu_settings)
        .setIcon(R.drawable.preferences_button);
    menu.add(0, 5, 0, R.string.menu_help)
        .setIcon(R.drawable.help_button);
    menu.add(0, 6, 0, R.string.gf_report_feedback)
        .setIcon(R.drawable.report_issue_button);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    boolean result = false;

    switch (item.getItemId()) {
      case 1:
        starredView.shareStarred();
        Analytics.crashTracker.shareEvent.track();
        result = true;
        break;
      case 2:
        starredView.confirmClearStarred();
        Analytics.crashTracker.clearEvent.track();
        result = true;
        break;
      case 3:
        startActivity(ShopperApplication.createHomeIntent(this));
        result = true;
        break;
      case 4:
        startActivity(new Intent(this, PreferencesActivity.class));
        result = true;
        break;
      case 5:
        startActivity(new Intent(this, HelpActivity.class));
        result = true;
        break;
      case 6:
        ShopperApplication.startFeedback2(this);
        result = true;
        break;
    }

    // Stays false for any id not listed, so the framework goes on to handle the item.
    return result;
  }
}
