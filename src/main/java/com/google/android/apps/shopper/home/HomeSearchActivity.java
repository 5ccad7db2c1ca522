/*
 * Search pane activity that shows the home search layout and logs the home screen on each start.
 * It shows the startup screens at most once per process. Voice recognition replies are routed to
 * the pane's search box. After the welcome or help screen closes, it opens the account list when
 * the user is not signed in.
 */
package com.google.android.apps.shopper.home;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;

/**
 * Functional {@link Activity} for the search pane.
 * @see HomeSearchView
 */
public class HomeSearchActivity extends ShopperBaseActivity {
  /**
   * Static, so the flag resets only when the process restarts; any later instance of this activity
   * skips the startup screens.
   */
  private static boolean welcomeShown = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home_search);
    setTitle(R.string.app_name);

    if (!welcomeShown) {
      welcomeShown = true;
      VoiceSearchLauncher.showStartupScreens(this);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    Analytics.trackItem(AnalyticsScreen.HOME);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1000: voice search result, 1001: welcome or help screen closed.
    if (requestCode == 1000) {
      HomeSearchView homeSearch = (HomeSearchView) findViewById(
          R.id.home_search);
      VoiceSearchLauncher.handleVoiceResult(resultCode, data,
          this, homeSearch.getSearchTextView());
    } else if (requestCode == 1001) {
      // Request code 1001 is the one used by VoiceSearchLauncher.showStartupScreens, so the
      // account list is offered only after those screens close.
      if (!UserAccountManager.getInstance(this).isSignedIn()) {
        startActivity(AccountListActivity.createIntent(this, true));
      }
    }
  }
}
