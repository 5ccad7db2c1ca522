/*
 * Hosts the history view and gives it a menu of history actions. On create, the view gets any
 * state kept across a configuration change. On each resume it is asked to refresh with no saved
 * state, which starts a reload only when needed. Before a configuration change, the view's current
 * data is handed to the framework for the next instance.
 */
package com.google.android.apps.shopper.history;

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

public class HistoryActivity extends ShopperBaseActivity {

  private HistoryView historyView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.home_history);

    historyView = (HistoryView) findViewById(R.id.home_history);
    historyView.updateContents(getLastNonConfigurationInstance());
  }

  @Override
  protected void onStart() {
    super.onStart();

    Analytics.trackItem(AnalyticsScreen.HISTORY);
  }

  @Override
  protected void onResume() {
    super.onResume();

    historyView.updateContents(null);
  }

  @Override
  public Object onRetainNonConfigurationInstance() {
    return historyView.getViewData();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The five entries use ids Menu.FIRST to Menu.FIRST + 4, and these must match the cases in
    // onOptionsItemSelected.
    menu.add(Menu.NONE, Menu.FIRST, 0, R.string.menu_clear_history)
        .setIcon(R.drawable.clear_button);
    menu.add(Menu.NONE, Menu.FIRST + 1, 0, R.string.menu_search)
        .setIcon(R.drawable.search_button);
    menu.add(Menu.NONE, Menu.FIRST + 2, 0, R.string.menu_settings)
        .setIcon(R.drawable.preferences_button);
    menu.add(Menu.NONE, Menu.FIRST + 3, 0, R.string.menu_help)
        .setIcon(R.drawable.help_button);
    menu.add(Menu.NONE, Menu.FIRST + 4, 0, R.string.gf_report_feedback)
        .setIcon(R.drawable.report_issue_button);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case Menu.FIRST:
        historyView.confirmClearHistory();
        // The clear is tracked when the confirmation dialog is shown, before the user answers it.
        Analytics.crashTracker.historyTracker.trackClear();
        return true;
      case Menu.FIRST + 1:
        startActivity(ShopperApplication.createHomeIntent(this));
        return true;
      case Menu.FIRST + 2:
        startActivity(new Intent(this, PreferencesActivity.class));
        return true;
      case Menu.FIRST + 3:
        startActivity(new Intent(this, HelpActivity.class));
        return true;
      case Menu.FIRST + 4:
        ShopperApplication.startFeedback2(this);
        return true;
    }
    // Unknown ids return false so the framework can handle them.
    return false;
  }
}
