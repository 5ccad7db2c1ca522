/*
 * Base activity for the app's screens. It sets up the window chrome (no title, action bar, or
 * custom title bar), can wrap the content in a navigation drawer, and routes the shared options
 * menu, hardware keys, back presses and up presses to other screens. onCreate picks the window
 * feature and, when the launching intent names an account, may start an account switch. A subclass
 * must then call setContentView so that the drawer, toggle and title bar views exist. Subclasses
 * change behavior by overriding small hook methods such as showsTitleBar, getNavigationSection and
 * supportsSearch, while a static counter shared by all instances tracks how many are alive.
 */
package com.google.android.apps.shopper;

import android.accounts.Account;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.capture.CaptureActivity;
import com.google.android.apps.shopper.location.SelectLocationActivity;
import com.google.android.apps.shopper.titlebar.AboutDialogFragment;
import com.google.android.apps.shopper.titlebar.TitleBar;
import com.google.android.apps.shopper.titlebar.TitleBarCallbacks;

public abstract class BaseShopperActivity extends FragmentActivity implements TitleBarCallbacks {
    /**
     * Shared by every instance: incremented in onCreate and decremented in onDestroy, so it counts
     * activities created but not yet destroyed.
     */
    private static int activeActivityCount = 0;
    /**
     * Set when the count first passes 40 so the TOO_MANY event is sent once, and cleared only
     * after the count falls below 20. Example: the 41st live activity sends the event and the 42nd
     * does not; once destruction brings the count to 19, the next climb past 40 sends it again.
     */
    private static boolean memoryTrimmed = false;
    protected unnamed.FeatureFlags featureFlags;
    private ActionBar actionBar;
    public com.google.android.apps.shopper.auth.AccountHelper accountManager;
    private DrawerLayout drawerLayout;
    /**
     * Created in setContentView only when getNavigationSection is non-null; every use checks it
     * for null.
     */
    ActionBarDrawerToggle drawerToggle;
    /**
     * Non-null only after setContentView ran with the title bar supported; the drawer helpers
     * treat it as the sign that drawerLayout exists.
     */
    View navigationView;
    /**
     * Assigned in onCreateOptionsMenu when the action bar search is wired; onPause collapses it
     * and the search key expands it.
     */
    protected MenuItem searchItem;
    private TitleBar titleBar;
    /**
     * Lets onRestart tell a restart that follows onStop, so onRestartAfterStop runs once per stop.
     */
    private boolean wasStopped = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final boolean titleBarSupported = TitleBar.usesActionBar();
    public static final String TAG = BaseShopperActivity.class.getSimpleName();
    /**
     * The last title passed to setTitle, kept even when no title bar shows it.
     */
    CharSequence currentTitle = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Counts live activity instances and reports once when the count grows unusually high.
        activeActivityCount++;
        if (activeActivityCount > 40) {
            Log.w(TAG, "Increasing activity count to " + activeActivityCount);
            if (!memoryTrimmed) {
                memoryTrimmed = true;
                AnalyticsEvents.Activities.TOO_MANY.send();
            }
        }
        // Both helpers are fetched before the account handling below, which depends on
        // accountManager.
        this.featureFlags = ShopperApplication.getInstance().getFeatureFlags();
        this.accountManager = com.google.android.apps.shopper.auth.AccountHelper.getInstance(getApplicationContext());
        // Window features must be requested before content is set, so this runs before a subclass
        // calls setContentView. Feature 1 drops the title, 8 requests the action bar, and 7
        // requests a custom title whose layout setContentView supplies.
        if (!showsTitleBar()) {
            requestWindowFeature(1);
        } else if (TitleBar.usesActionBar()) {
            requestWindowFeature(8);
            // getActionBar exists only from API 11, so actionBar stays null on older devices and
            // later uses check both conditions.
            if (Build.VERSION.SDK_INT >= 11) {
                this.actionBar = getActionBar();
                this.actionBar.setDisplayHomeAsUpEnabled(isUpNavigationEnabled());
            }
        } else {
            requestWindowFeature(7);
        }
        Intent intent = getIntent();
        String str = null;
        if (intent.hasExtra("account_for_order")) {
            str = intent.getStringExtra("account_for_order");
        }
        // Read after the order extra, so when both extras are present the plain account wins.
        if (intent.hasExtra("account")) {
            str = intent.getStringExtra("account");
        }
        if (str != null) {
            Account requestedAccount = this.accountManager.getAccount(str);
            Account currentAccount = this.accountManager.getCurrentAccount();
            // An unknown account name goes to handleMissingAccount, and the switch branch below is
            // skipped because it needs a non-null account.
            if (requestedAccount == null) {
                this.accountManager.handleMissingAccount(this);
            }
            if (requestedAccount != null && !requestedAccount.equals(currentAccount)) {
                // With no current account there is nothing to confirm: the picker opens with the
                // requested account, a short toast names it, and the method ends.
                if (currentAccount == null) {
                    startActivityForResult(AccountListActivity.createIntent(this, requestedAccount), 28978);
                    Toast.makeText(this, getResources().getString(StringIds.accountSelectedToast, requestedAccount.name), 0).show();
                    return;
                }
                String string = getResources().getString(StringIds.switchAccountMessage, currentAccount.name, requestedAccount.name);
                // Not cancelable, so the user must choose: confirming switches to the requested
                // account, and cancelling goes to DismissListener.
                new AlertDialog.Builder(this).setMessage(string).setPositiveButton(getResources().getString(StringIds.switchAccountConfirm), new AccountSwitchListener(this, requestedAccount)).setNegativeButton(getResources().getString(StringIds.switchAccountCancel), new DismissListener(this)).setTitle(StringIds.switchAccountTitle).setCancelable(false).show();
                // The analytics event records which extra asked for the switch.
                if (intent.hasExtra("account_for_order")) {
                    AnalyticsEvents.Accounts.SwitchDialog.FROM_ORDER.send();
                } else {
                    AnalyticsEvents.Accounts.SwitchDialog.FROM_INTENT.send();
                }
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // syncState matches the drawer indicator to the restored drawer state; the toggle exists
        // only if setContentView created one.
        if (this.drawerToggle != null) {
            this.drawerToggle.syncState();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
        String stringExtra = getIntent().getStringExtra("from_notification_type");
        // Only a non-empty notification type is tracked.
        if (!TextUtils.isEmpty(stringExtra)) {
            AnalyticsEvent clickedEvent = AnalyticsEvents.Notifications.CLICKED;
            Analytics.trackEvent("UA-XXXXXXXX-X", "NotificationsSuccess", "Clicked", stringExtra, null);
        }
        // Removing the extra stops a later onStart on the same intent, such as returning from
        // another screen, from counting the click again.
        getIntent().removeExtra("from_notification_type");
    }

    /**
     * Hook for subclasses, called from onRestart only when the activity had been stopped.
     */
    protected void onRestartAfterStop() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (this.wasStopped) {
            this.wasStopped = false;
            onRestartAfterStop();
        }
    }

    /**
     * Hook for subclasses, called in onStop before the framework's own stop handling.
     */
    protected void onStopping() {
    }

    @Override
    protected void onStop() {
        this.wasStopped = true;
        onStopping();
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }

    @Override
    protected void onDestroy() {
        // Logs only while above the threshold, reporting the count it is about to become.
        if (activeActivityCount > 40) {
            Log.w(TAG, "Decreasing activity count to " + (activeActivityCount - 1));
        }
        activeActivityCount--;
        // Resetting below 20 instead of 40 keeps a count that hovers near 40 from resending the
        // event on each climb.
        if (activeActivityCount < 20) {
            memoryTrimmed = false;
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int i) {
        // With the title bar supported, the given layout becomes the drawer's full-size main child
        // and the navigation layout is added as a fixed-width left-edge drawer (gravity 3).
        // Otherwise the layout is set directly, with no drawer.
        if (isTitleBarSupported()) {
            this.drawerLayout = new DrawerLayout(this);
            LayoutInflater from = LayoutInflater.from(this);
            View inflate = from.inflate(i, this.drawerLayout, false);
            this.drawerLayout.addView(inflate, new DrawerLayout.LayoutParams(-1, -1, 0));
            this.navigationView = from.inflate(LayoutIds.navigationDrawer, this.drawerLayout, false);
            this.drawerLayout.addView(this.navigationView, new DrawerLayout.LayoutParams(getResources().getDimensionPixelSize(DimenIds.navigationDrawerWidth), -1, 3));
            this.drawerLayout.setDrawerShadow(DrawableIds.drawerShadow, 3);
            this.drawerLayout.setDrawerListener(new DrawerStateListener(this, (byte) 0));
            // Only screens that belong to a navigation section get the drawer toggle; other
            // screens still have the drawer but no indicator.
            if (getNavigationSection() != null) {
                this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, DrawableIds.drawerIndicator, StringIds.drawerOpen, StringIds.drawerClose);
            }
            super.setContentView(this.drawerLayout);
        } else {
            super.setContentView(i);
        }
        // Supplies the custom title layout for feature 7 requested in onCreate; subclasses can
        // override getWindowFeatureId to choose another layout.
        getWindow().setFeatureInt(7, getWindowFeatureId());
        // Looked up after the content is set, so titleBar is null when the layout has no such
        // view; setTitle checks for this.
        this.titleBar = (TitleBar) findViewById(ViewIds.titleBar);
    }

    protected int getWindowFeatureId() {
        return LayoutIds.titleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location is refreshed on every resume.
        com.google.android.apps.shopper.util.LocationHelper.getInstance(this).refresh();
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both keys must exist; together they record an earlier merchant link click.
        if (defaultSharedPreferences.contains("basecamp_merchant_url") && defaultSharedPreferences.contains("basecamp_click_start_time")) {
            String string = defaultSharedPreferences.getString("basecamp_merchant_url", "");
            // Seconds spent away since the merchant link was opened.
            long j2 = (currentTimeMillis - defaultSharedPreferences.getLong("basecamp_click_start_time", 0L)) / 1000;
            // Example: a click stored at 10,000 ms and a resume at 75,500 ms give 65 seconds. With
            // a configured minimum of 30 this sends LONG_CLICK; with a minimum above 65 it sends
            // SHORT_CLICK.
            if (j2 >= unnamed.ConfigStore.getInstance(this).getConfig().getBasecampSettings().getMinClickSeconds()) {
                AnalyticsEvents.Basecamp.LONG_CLICK.sendTimed(string, j2);
            } else {
                AnalyticsEvents.Basecamp.SHORT_CLICK.sendTimed(string, j2);
            }
            // Both keys are removed so the same click is measured only once; the commit is handed
            // to CommitPrefsTask.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.remove("basecamp_merchant_url").remove("basecamp_click_start_time");
            new com.google.android.apps.shopper.util.CommitPrefsTask(edit).execute(new Void[0]);
        }
        // Each resume starts with the drawer closed.
        closeNavigationDrawer();
    }

    @Override
    protected void onPause() {
        // collapseActionView exists from API 14; collapsing here closes an open search field when
        // the user leaves the screen.
        if (Build.VERSION.SDK_INT >= 14 && this.searchItem != null) {
            this.searchItem.collapseActionView();
        }
        super.onPause();
    }

    protected boolean showsTitleBar() {
        return true;
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.currentTitle = charSequence;
        if (showsTitleBar()) {
            if (TitleBar.usesActionBar()) {
                setActionBarTitle(charSequence);
            } else if (this.titleBar != null) {
                this.titleBar.setTitle(charSequence);
            }
        }
    }

    @Override
    public final void setTitle(int i) {
        setTitle(getString(i));
    }

    /**
     * Sets only the action bar title and leaves currentTitle unchanged.
     */
    void setActionBarTitle(int titleId) {
        setActionBarTitle(getString(titleId));
    }

    private void setActionBarTitle(CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 11 && this.actionBar != null) {
            this.actionBar.setTitle(charSequence);
        }
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Key code 27 is the camera key and opens capture. Key code 84 is the search key: it
        // expands the action bar search on API 14 and later, and calls onSearchRequested below API
        // 11. Both keys are consumed even when nothing happens, as on API 11 to 13.
        if (i == 27) {
            startActivity(new Intent(this, CaptureActivity.class));
        } else if (i == 84) {
            if (Build.VERSION.SDK_INT >= 14 && this.searchItem != null) {
                this.searchItem.expandActionView();
            }
            if (Build.VERSION.SDK_INT < 11) {
                onSearchRequested();
            }
        } else {
            return super.onKeyUp(i, keyEvent);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Without the title bar, these items follow the feature flags; items missing from the
        // inflated menu are skipped.
        if (!titleBarSupported) {
            MenuItem findItem3 = menu.findItem(ViewIds.menuSales);
            if (findItem3 != null) {
                findItem3.setVisible(this.featureFlags.isSalesEnabled());
            }
            MenuItem findItem4 = menu.findItem(ViewIds.menuMyOrders);
            if (findItem4 != null) {
                findItem4.setVisible(ShopperApplication.isOrdersEnabled());
            }
            MenuItem findItem5 = menu.findItem(ViewIds.menuCatalogs);
            if (findItem5 != null) {
                findItem5.setVisible(this.featureFlags.isCatalogsEnabled());
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Hook for subclasses. Later steps of onCreateOptionsMenu use findItem results for
     * menuLocation, menuNotifications, menuRefresh, menuSearch and menuHome without null checks,
     * so an override must still provide whichever of these items the steps reach.
     */
    protected void inflateMenus(Menu menu) {
        getMenuInflater().inflate(MenuIds.mainMenu, menu);
        getMenuInflater().inflate(MenuIds.commonMenu, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no menu at all.
        if (!hasOptionsMenu()) {
            return false;
        }
        inflateMenus(menu);
        // While the drawer is open, only the search item is removed and the rest of the setup is
        // skipped.
        if (isNavigationDrawerOpen()) {
            menu.removeItem(ViewIds.menuSearch);
        } else {
            menu.findItem(ViewIds.menuLocation).setVisible(true);
            // Exactly one of the two alternative groups is kept, chosen by whether the action bar
            // is used.
            if (TitleBar.usesActionBar()) {
                menu.setGroupVisible(ViewIds.groupActionBar, true);
                menu.removeGroup(ViewIds.groupNoActionBar);
            } else {
                menu.removeGroup(ViewIds.groupActionBar);
                menu.setGroupVisible(ViewIds.groupNoActionBar, true);
            }
            if (ShopperApplication.showsExtraMenuItems()) {
                menu.setGroupVisible(ViewIds.groupExtras, true);
            } else {
                menu.removeGroup(ViewIds.groupExtras);
            }
            // Notification state is refreshed each time the full menu is built.
            com.google.android.apps.shopper.notifications.NotificationHelper.getInstance(this);
            com.google.android.apps.shopper.notifications.NotificationHelper.refresh();
            if (!titleBarSupported) {
                menu.findItem(ViewIds.menuNotifications).setVisible(true);
            }
            if (shouldShowRefreshItem()) {
                menu.findItem(ViewIds.menuRefresh).setVisible(true);
            }
            if (!shouldShowSettingsItem()) {
                menu.removeItem(ViewIds.menuPreferences);
            }
            // Capture is hidden if either the app or this screen disables it.
            if (!ShopperApplication.isCaptureAvailable() || !isCaptureEnabled()) {
                MenuItem findItem = menu.findItem(ViewIds.menuCapture);
                if (findItem != null) {
                    findItem.setVisible(false);
                }
            }
            if (TitleBar.usesActionBar()) {
                // The SearchView is tied to this activity's searchable configuration and starts
                // collapsed to an icon; screens without search get the item hidden and disabled.
                if (supportsSearch()) {
                    if (Build.VERSION.SDK_INT >= 11 && supportsSearch()) {
                        SearchManager searchManager = (SearchManager) getSystemService("search");
                        this.searchItem = menu.findItem(ViewIds.menuSearch);
                        SearchView actionView = (SearchView) this.searchItem.getActionView();
                        actionView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                        actionView.setIconifiedByDefault(true);
                    }
                } else {
                    menu.findItem(ViewIds.menuSearch).setVisible(false).setEnabled(false);
                }
                if (Build.VERSION.SDK_INT < 11) {
                }
            }
            // Home shows only when the action bar is used and the title bar is not supported.
            menu.findItem(ViewIds.menuHome).setVisible(TitleBar.usesActionBar() && !titleBarSupported);
        }
        return true;
    }

    protected boolean isCaptureEnabled() {
        return true;
    }

    protected boolean hasOptionsMenu() {
        return true;
    }

    protected boolean shouldShowRefreshItem() {
        return false;
    }

    protected void onRefreshRequested() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The drawer toggle sees every item first, but its result is ignored and the item still
        // passes through the checks below.
        if (this.drawerToggle != null) {
            this.drawerToggle.onOptionsItemSelected(menuItem);
        }
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            handleUpNavigation();
            return true;
        } else if (itemId == ViewIds.menuLocation) {
            startActivity(SelectLocationActivity.createIntent(this));
            return true;
        } else if (itemId == ViewIds.menuHome) {
            startActivity(ShopperApplication.createHomeIntent(this));
            return true;
        } else if (itemId == ViewIds.menuCapture) {
            startActivity(new Intent(this, CaptureActivity.class));
            return true;
        } else if (itemId == ViewIds.menuSearch) {
            // With the action bar, the SearchView expands itself, so the click needs no further
            // handling.
            if (TitleBar.usesActionBar()) {
                return true;
            }
            onSearchRequested();
            return true;
        } else if (itemId == ViewIds.menuShop) {
            startActivity(NavigationSection.SHOP.createIntent(this));
            return true;
        } else if (itemId == ViewIds.menuSales) {
            startActivity(NavigationSection.SALES.createIntent(this));
            return true;
        } else if (itemId == ViewIds.menuHistory) {
            startActivity(NavigationSection.HISTORY.createIntent(this));
            return true;
        } else if (itemId == ViewIds.menuShoppingList) {
            startActivity(NavigationSection.SHOPPING_LIST.createIntent(this));
            return true;
        } else if (itemId == ViewIds.menuMyOrders) {
            startActivity(NavigationSection.MY_ORDERS.createIntent(this));
            return true;
        } else if (itemId == ViewIds.menuCatalogs) {
            startActivity(NavigationSection.CATALOGS.createIntent(this));
            return true;
        } else if (itemId == ViewIds.menuNotifications) {
            startActivity(NavigationSection.NOTIFICATIONS.createIntent(this));
            return true;
        } else if (itemId == ViewIds.menuAbout) {
            AboutDialogFragment.newInstance().show(getSupportFragmentManager(), "about");
            return true;
        } else if (itemId == ViewIds.menuPreferences) {
            startActivity(new Intent(this, PreferencesActivity.class));
            return true;
        } else if (itemId == ViewIds.menuHelp) {
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        } else if (itemId == ViewIds.menuFeedback) {
            ShopperApplication.startFeedback(this, 12734);
            return true;
        } else if (itemId == ViewIds.menuAction) {
            new MenuActionTask(this).execute(new Void[0]);
            return true;
        } else if (itemId == ViewIds.menuRefresh) {
            onRefreshRequested();
            return true;
        } else {
            // Unknown ids return false, leaving them for other handlers such as fragments.
            return false;
        }
    }

    protected void handleUpNavigation() {
        // Up first works the drawer: an open drawer closes, and a closed one opens if the screen
        // has a navigation section. Otherwise up acts as back, but only on API 11 and later and
        // only when the action bar has no selected list or tab navigation item (index below 0).
        if (this.navigationView != null) {
            if (this.drawerLayout.isDrawerOpen(this.navigationView)) {
                this.drawerLayout.closeDrawer(this.navigationView);
                return;
            } else if (getNavigationSection() != null) {
                this.drawerLayout.openDrawer(this.navigationView);
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= 11 && this.actionBar != null && this.actionBar.getSelectedNavigationIndex() < 0) {
            onBackPressed();
        }
    }

    public NavigationSection getNavigationSection() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer before doing anything else.
        if (this.navigationView != null && this.drawerLayout.isDrawerOpen(this.navigationView)) {
            this.drawerLayout.closeDrawer(this.navigationView);
            return;
        }
        super.onBackPressed();
        // Leaving a non-default section runs with no transition animation.
        if (getNavigationSection() != null && getNavigationSection() != NavigationSection.getDefault()) {
            overridePendingTransition(0, 0);
        }
    }

    public boolean isTitleBarSupported() {
        return titleBarSupported;
    }

    public final void openNavigationDrawer() {
        if (this.navigationView != null) {
            this.drawerLayout.openDrawer(this.navigationView);
        }
    }

    public final void closeNavigationDrawer() {
        if (this.navigationView != null) {
            this.drawerLayout.closeDrawer(this.navigationView);
        }
    }

    public final boolean isNavigationDrawerOpen() {
        return this.navigationView != null && this.drawerLayout.isDrawerOpen(this.navigationView);
    }

    @Override
    public final void onHomeClicked() {
        // Screens outside any section go back. Section screens open home with flag 67108864, which
        // clears activities above an existing home instance.
        if (getNavigationSection() == null) {
            onBackPressed();
            return;
        }
        Intent homeIntent = ShopperApplication.createHomeIntent(this);
        homeIntent.addFlags(67108864);
        startActivity(homeIntent);
    }

    protected boolean supportsSearch() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The toggle must see configuration changes to keep its indicator in step.
        if (this.drawerToggle != null) {
            this.drawerToggle.onConfigurationChanged(configuration);
        }
    }

    /** Whether the action bar's home button goes up; a full-screen viewer turns it off. */
    public boolean isUpNavigationEnabled() {
        return true;
    }

    /** Whether the options menu offers the settings. */
    protected boolean shouldShowSettingsItem() {
        return true;
    }
}
