/*
 * Tab host for four panes, at indexes 0 to 3 in the order they are added: search, vouchers, nearby
 * offers and saved offers. A launch intent can pick the nearby tab through its action, or any tab
 * through a "pane" extra, and may carry an analytics event to track. The same extras handling runs
 * again for each new intent. The title bar button becomes a refresh trigger on the three offer
 * tabs. Options menus are delegated to whichever pane activity is current.
 */
package com.google.android.apps.shopper.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.offers.NearbyOffersActivity;
import com.google.android.apps.shopper.offers.SavedOffersActivity;
import com.google.android.apps.shopper.offers.VouchersActivity;
import com.google.android.apps.shopper.util.ShopperTitleBar;
import com.google.android.apps.shopper.util.SwitcherActivity;

import unnamed.EventData;

/**
 * {@link Activity} implementing the tab switcher between the four functional
 * panes.
 * <p>Only the {@link HomeSearchActivity} pane is implemented by classes in
 * this package.
 */
public final class HomeSwitcherActivity extends SwitcherActivity {
  /**
   * Used for the title bar logo only at creation; onTabChanged replaces it with a new
   * SwitcherHomeClickListener.
   */
  private View.OnClickListener logoClickListener =
      new SwitcherTabClickListener(this);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle(R.string.app_name);
    ShopperTitleBar titleBar = getTitleBar();

    titleBar.setLogoOnClickListener(logoClickListener);
    titleBar.setButtonInactive();

    // The tabs are listed in order: Shop, Today, Near by, and Saved
    addTab(new Intent(this, HomeSearchActivity.class),
        R.string.home_search_tab_name, R.drawable.shop_button);
    addTab(new Intent(this, VouchersActivity.class),
        R.string.vouchers_tab_name, R.drawable.today_offer_button);
    addTab(new Intent(this, NearbyOffersActivity.class),
        R.string.nearby_offers_tab_name, R.drawable.nearby_offer_button);
    addTab(new Intent(this, SavedOffersActivity.class),
        R.string.saved_offers_tab_name, R.drawable.saved_offer_button);

    if ("com.google.android.apps.shopper.SHOW_NEARBY_OFFERS".equals(
        getIntent().getAction())) {
      // Index 2 is the nearby offers tab, the third one added above.
      setDefaultTab(2);
    }

    // Called only after all four tabs are added, because the "pane" extra selects one of them by
    // index.
    handleIntentExtras();
  }

  @Override
  protected final void onNewIntent(Intent newIntent) {
    // The stored intent must be replaced first, because handleIntentExtras reads getIntent() and
    // would otherwise see the launch intent's extras.
    setIntent(newIntent);
    handleIntentExtras();
  }

  private void handleIntentExtras() {
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    // An intent without extras skips both the tab switch and the analytics tracking.
    if (extras != null) {
      if (extras.containsKey("pane")) {
        selectTab(intent.getIntExtra("pane", 0), true);
      }

      EventData eventData = extras.getParcelable("analytics_trackable");
      if (eventData != null) {
        eventData.track();
      }
    }
  }

  @Override
  public final Object onRetainNonConfigurationInstance() {
    // The whole activity is kept as its state across configuration changes.
    return this;
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean consumed;

    // The hardware search key jumps to the search tab at index 0 and is consumed; all other keys
    // go to the superclass.
    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
      selectTab(0);
      consumed = true;
    } else {
      consumed = super.onKeyDown(keyCode, event);
    }

    return consumed;
  }

  @Override
  public final void onTabChanged(int tabIndex) {
    ShopperTitleBar titleBar = getTitleBar();
    // A fresh home listener is set on every tab change, whichever tab is chosen.
    titleBar.setLogoOnClickListener(new SwitcherHomeClickListener(this));

    // The offer panes (1, 2 and 3) get a refresh button.
    if (tabIndex == 1 || tabIndex == 2 || tabIndex == 3) {
      titleBar.setButtonActive(R.drawable.btn_refresh,
          new Intent("com.google.android.apps.shopper.REFRESH"));
    } else {
      titleBar.setButtonInactive();
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    Activity currentActivity = getLocalActivityManager().getCurrentActivity();
    // The menu comes from the current pane activity; when there is none, or the current activity
    // is this host itself, false is returned and no menu is shown.
    return ((currentActivity != this) && (currentActivity != null)) ?
        currentActivity.onCreateOptionsMenu(menu) : false;
  }

  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {
    Activity currentActivity = getLocalActivityManager().getCurrentActivity();
    return ((currentActivity != this) && (currentActivity != null)) ?
        currentActivity.onPrepareOptionsMenu(menu) : false;
  }
}
