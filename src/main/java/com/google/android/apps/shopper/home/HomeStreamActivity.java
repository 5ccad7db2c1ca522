/*
 * Shows the home stream: onCreate finds the stream fragment, connects it to a
 * StreamLoaderCallbacks for StreamType.HOME, registers a data-change listener and starts the
 * loader, and onResume restarts loading. On a fresh create it decides whether to start
 * TourActivity. When the tour is started, handling the launch intent waits until onActivityResult
 * has stored the shown version in the default shared preferences. handleIntent turns a search
 * intent into either a search launch or focus on the search field, and otherwise may open the
 * navigation drawer. Back presses go to the stream fragment first.
 */
package com.google.android.apps.shopper.home;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.NavigationSection;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.TourActivity;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.notifications.NotificationHelper;
import com.google.android.apps.shopper.stream.StreamFragment;
import com.google.android.apps.shopper.stream.StreamLoaderCallbacks;
import com.google.android.apps.shopper.stream.StreamType;
import com.google.android.apps.shopper.titlebar.TitleBar;
import com.google.android.apps.shopper.util.CommitPrefsTask;
import com.google.android.apps.shopper.util.DataChangeListener;
import com.google.android.apps.shopper.util.SearchLauncher;

/**
 * Activity that displays the "Home" stream of the app.
 */
public class HomeStreamActivity extends BaseShopperActivity {

  private static final String TAG = HomeStreamActivity.class.getSimpleName();

  /**
   * Registered with the application's data registry in onCreate, only when the stream fragment
   * exists, and removed again in onDestroy.
   */
  private DataChangeListener appListener;

  /**
   * Stays null when the layout has no stream fragment, which is why onResume checks it before
   * restarting the loader.
   */
  StreamLoaderCallbacks loaderCallbacks;

  /**
   * Looked up once in onCreate and may be null, so onBackPressed checks it before use.
   */
  StreamFragment streamFragment;

  /**
   * Extra {@link Boolean} controlling the tour on launch.
   *
   * <p>If not passed in, the app will determine whether to show the tour or not.
   */
  public static final String EXTRA_SHOW_TOUR = "show_tour";

  /**
   * Extra {@link Boolean} to pass into this activity to open the navigation drawer.
   */
  private static final String EXTRA_SHOW_SIDE_MENU = "show_side_menu";

  /**
   * Request code for the tour, matched in onActivityResult to record the tour as shown.
   */
  private static final int REQ_SHOW_TOUR = 1;
  
  public static Intent createIntent(Context context) {
    Intent intent = new Intent(context, HomeStreamActivity.class);
    return intent;
  }

  /**
   * Creates an intent that will open the activity with the side menu open.
   */
  public static Intent createSideMenuIntent(Context context) {
    // Builds on createIntent so both intents target this activity; handleIntent reads the extra
    // and opens the drawer.
    Intent intent = createIntent(context);
    intent.putExtra(EXTRA_SHOW_SIDE_MENU, true);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.home_stream_activity);

    FragmentManager fm = getSupportFragmentManager();
    streamFragment = (StreamFragment) fm.findFragmentById(ViewIds.stream_fragment);

    if (streamFragment != null) {
      loaderCallbacks =
          new StreamLoaderCallbacks(streamFragment, getSupportLoaderManager(), StreamType.HOME,
              this, StringIds.home_stream_message);

      // The listener is tied to this activity and removed in onDestroy.
      appListener = new DataChangeObserver(this);
      ShopperApplication.getInstance().getDataRegistry()
          .addListener(appListener);
      // Loader id 0 starts the first load; onResume later uses id 1 with the same callbacks.
      getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
    }

    TitleBar titleBar = (TitleBar) findViewById(ViewIds.title_bar);
    if (titleBar != null) {
      titleBar.setBackButtonVisible(false);
      titleBar.setMenuButtonVisible(true);
    }

    // Runs on every create, including recreation, because it sits outside the savedInstanceState
    // check.
    NotificationHelper.getInstance(this).refresh();

    // The tour check only runs on a fresh create. After recreation neither the tour nor the launch
    // intent is handled again.
    if (savedInstanceState == null) {
      boolean showedTour = false;
      Intent intent = getIntent();

      // An explicit extra decides showedTour directly and skips the camera and preference checks.
      if (intent.hasExtra(EXTRA_SHOW_TOUR)) {
        showedTour = intent.getBooleanExtra(EXTRA_SHOW_TOUR, false);
        logDebug("EXTRA_SHOW_TOUR extra is present with value " + showedTour);
      } else if (!ShopperApplication.hasCamera()) {
        logDebug("Camera is not present. Would not show TourActivity");
      } else {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // -1 is the default when no version was ever stored, so the tour starts only if nothing is
        // recorded; any stored value of 0 or more skips it.
        int currentVersion = preferences.getInt("preferences_tutorial_version_shown", -1);
        logDebug("The last version is " + currentVersion);
        if (currentVersion < 0) {
          logDebug("Starting the TourActivity intent");
          startActivityForResult(new Intent(this, TourActivity.class), REQ_SHOW_TOUR);
          showedTour = true;
        }
      }
      // When the tour was started, the launch intent is handled later in onActivityResult, after
      // the tour returns.
      if (showedTour) {
        return;
      }
    }
    if (savedInstanceState == null) {
      handleIntent(getIntent());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (loaderCallbacks != null) {
      // restartLoader discards any earlier load under id 1 and starts a new one, so the stream is
      // reloaded on every resume.
      getSupportLoaderManager().restartLoader(1, null, loaderCallbacks);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ShopperApplication.getInstance().getDataRegistry().removeListener(appListener);
  }

  @Override
  public void onNewIntent(Intent intent) {
    // setIntent is not called here, so getIntent() keeps returning the launch intent that
    // onActivityResult passes to handleIntent.
    handleIntent(intent);
  }

  private void handleIntent(Intent intent) {
    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
      String query = intent.getStringExtra(SearchManager.QUERY);
      if (TextUtils.isEmpty(query)) {
        // If there's no query, open the on-device search UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
          // On Honeycomb+, use the in-stream search widget.
          StreamFragment streamFragment = (StreamFragment)
              getSupportFragmentManager().findFragmentById(ViewIds.stream_fragment);
          if (streamFragment != null) {
            streamFragment.focusSearch();
          }
        } else {
          // On older versions, just call the system solution.
          onSearchRequested();
        }
      } else {
        // If there is a query, handle it.
        SearchLauncher.launch(this, query, true);
      }
    } else if (intent.getBooleanExtra(EXTRA_SHOW_SIDE_MENU, false)) {
      openNavigationDrawer();
      // Removing the extra means a later handleIntent call on the same Intent object, such as the
      // one in onActivityResult after the tour, does not open the drawer a second time.
      intent.removeExtra(EXTRA_SHOW_SIDE_MENU);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQ_SHOW_TOUR:
        // The result code is not checked: the version is stored whether the tour was finished or
        // left early, and once a non-negative version is saved onCreate no longer starts the tour.
        int currentVersion = ShopperApplication.getTutorialVersion();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        new CommitPrefsTask(
            preferences.edit()
                .putInt("preferences_tutorial_version_shown", currentVersion))
            .execute();
        // Handles the launch intent that onCreate skipped while the tour was showing.
        handleIntent(getIntent());
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public final NavigationSection getNavigationSection() {
    return NavigationSection.SHOP;
  }

  @Override
  protected final boolean supportsSearch() {
    return false;
  }

  @Override
  public void onBackPressed() {
    // Let the stream fragment handle the back press first.
    if (streamFragment == null || !streamFragment.requestSearchFocus()) {
      // A true result from requestSearchFocus means the fragment used the back press, so the
      // activity stays open; otherwise the default back handling runs.
      super.onBackPressed();
    }
  }

  /**
   * Logs only when the application reports debug mode; otherwise the message is dropped.
   */
  private static void logDebug(String message) {
    if (ShopperApplication.isDebug()) {
      Log.d(TAG, message);
    }
  }
}
