/*
 * Shows offers near the device's current location, either as a list or on a map, filtered by one
 * of four category buttons. Offers come from the OffersManager cache when it has them, or else
 * from a FetchNearbyOffersTask. showOffers turns the resulting NearbyOffers into offerList, a list
 * of SearchPage objects, and hands it to both the list controller and the map controller. The
 * broadcast receivers and the LocationMonitor listener are added in onResume and removed in
 * onPause, so refresh and location updates reach only a resumed activity. Saving or buying while
 * signed out shows a sign-in dialog, and onActivityResult treats request code 1 as save and 2 as
 * purchase.
 */
package com.google.android.apps.shopper.offers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.location.LocationErrorView;
import com.google.android.apps.shopper.util.ActivityMenuHelper;
import com.google.android.apps.shopper.util.ConnectivityListener;
import com.google.android.apps.shopper.util.LocationMonitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;
import unnamed.Category;
import unnamed.CachedOffer;
import unnamed.LocationUnavailableException;
import unnamed.NearbyOffers;
import unnamed.OfferKey;
import unnamed.OffersManager;
import unnamed.SearchPage;
import unnamed.ViewMode;

/**
 * Shows a list of offers that are close to the user's current location. The user can select and see
 * details of any of the offers.
 */

public class NearbyOffersActivity extends EmbeddedMapActivity implements ConnectivityListener {
  /**
   * Log tag, used when showContent gets an unknown view type.
   */
  static final String TAG = NearbyOffersActivity.class.getName();

  /**
   * Category selected on creation and whenever restored state carries no category.
   */
  private static final Category DEFAULT_FILTER = Category.EAT;

  /** Used as a bundle key to save the active view type across instances. */
  private static final String KEY_OFFER_ACTIVITY_ID = "offerActivityId";

  /** Used as a bundle key to save the filter setting across instances. */
  private static final String KEY_OFFER_FILTER_SETTING = "offerFilter";

  private ActivityMenuHelper optionsMenuHelper;

  /**
   * Each task field doubles as a guard: onResume starts a prefetch or a load only while the
   * matching field is null, and loadOffers and loadOfferDetails cancel the held task before
   * replacing it.
   */
  FetchNearbyOffersTask locationTask;
  PrefetchSavedOffersTask refreshTask;
  RedeemOfferTask2 detailsTask;

  private Button allButton;
  private Button eatButton;
  private Button playButton;
  private Button pamperButton;
  private Button viewToggleButton;

  private ViewGroup contentView;
  private View statusView;
  private TextView messageView;
  private View progressBar;

  private Button retryButton;
  private View.OnClickListener retryListener = new NearbyOffersClickListener(this);

  private BroadcastReceiver refreshReceiver = new NearbyRefreshReceiver(this);

  private final BroadcastReceiver locationReceiver = new LocationChangeReceiver(this);
  private LocationErrorView locationErrorView;

  /**
   * Both controllers receive the same offerList and saved keys, so the list and the map show the
   * same pages.
   */
  OffersListController offerListAdapter;
  OffersMapController mapAdapter;

  /** The list of offers which is displayed directly and wrapped in the map as an overlay. */
  private List offerList;

  /**
   * Keys of offers that can be redeemed, tested with contains(offer.getKey()); showOfferDetails
   * and updateSavedOffers treat null as an empty set.
   */
  Set redeemableOffers;

  /**
   * Keys of saved offers; updateSavedOffers removes redeemable keys from this set in place.
   */
  Set savedOffers;

  /**
   * Offer that a save or buy was attempted on while signed out; it is set just before the sign-in
   * dialog is shown.
   */
  CachedOffer pendingOffer;

  /**
   * Either "list" or "map", set by showContent; onCreate sets it before any lifecycle method reads
   * it, so the equals calls in saveMapState and restoreMapState never see null.
   */
  private String currentViewMode;
  private Category currentCategory;

  /**
   * Map state written in onPause and replayed in the next onResume, in map mode only.
   */
  private final Bundle savedMapState = new Bundle();

  OfferSelectListener mapOfferListener = new NearbyOfferSelectListener(this);
  OfferSelectListener listOfferListener = new NearbyOfferActionListener(this);
  OfferSelectListener detailsOfferListener = new NearbyOfferOpenListener(this);

  @Override
  protected void onCreate(Bundle state) {
    // The layout key is written into the bundle, creating one when there is no saved state,
    // because EmbeddedMapActivity.onCreate reads it to choose its layout; without it the plain
    // embedded map layout would load and the view lookups below would not find these views.
    if (state == null) {
      state = new Bundle();
    }
    state.putInt("com.google.android.apps.shopper.layout_res", R.layout.nearby_offers);

    super.onCreate(state);

    allButton = (Button) findViewById(R.id.nearby_offers_category_all_button);
    allButton.setOnClickListener(categoryListener(Category.ALL));
    eatButton = (Button) findViewById(R.id.nearby_offers_category_eat_button);
    eatButton.setOnClickListener(categoryListener(Category.EAT));
    playButton = (Button) findViewById(R.id.nearby_offers_category_play_button);
    playButton.setOnClickListener(categoryListener(Category.PLAY));
    pamperButton = (Button) findViewById(R.id.nearby_offers_category_pamper_button);
    pamperButton.setOnClickListener(categoryListener(Category.PAMPER));

    viewToggleButton = (Button) findViewById(R.id.nearby_offers_view_list_map_toggle_button);

    statusView = findViewById(R.id.nearby_offers_status_view);
    messageView = (TextView) findViewById(R.id.nearby_offers_message_text_view);
    progressBar = findViewById(R.id.nearby_offers_progress_bar);
    retryButton = (Button) findViewById(R.id.nearby_offers_retry_button);
    retryButton.setOnClickListener(retryListener);
    locationErrorView = (LocationErrorView) findViewById(R.id.nearby_offers_location_error);
    contentView = (ViewGroup) findViewById(R.id.nearby_offers_content);

    offerListAdapter = new OffersListController(this);
    mapAdapter = new OffersMapController(this);
    optionsMenuHelper = new ActivityMenuHelper(this, false);

    // Starts with the eat category in list mode; onRestoreInstanceState may replace both later.
    selectCategory(DEFAULT_FILTER);
    showContent("list");
  }

  @Override
  protected void onStart() {
    super.onStart();
    Analytics.trackItem(AnalyticsScreen.NEARBY_OFFERS);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The saved-offers prefetch is started only while no task is held in refreshTask.
    if (refreshTask == null) {
      refreshTask = new PrefetchSavedOffersTask(this);
      refreshTask.execute();
    }

    // A cache hit in loadOffers leaves locationTask null, so every later resume runs loadOffers
    // again.
    if (locationTask == null) {
      // async fetch of list of nearby offers
      loadOffers(false);
    }

    // Replays the zoom and centre saved in onPause, but only when the current mode is the map.
    restoreMapState(savedMapState);

    // listen for refresh and location update broadcasts
    registerReceiver(refreshReceiver, new IntentFilter("com.google.android.apps.shopper.REFRESH"));

    registerReceiver(locationReceiver, new IntentFilter("com.google.android.apps.shopper.LOCATION_UPDATED"));
    LocationMonitor.getInstance(this).addListener(this);
  }

  @Override
  protected void onPause() {
    super.onPause();

    // These three removals pair with the registrations in onResume; each must be undone before the
    // activity is paused.
    unregisterReceiver(refreshReceiver);
    unregisterReceiver(locationReceiver);
    LocationMonitor.getInstance(this).removeListener(this);
    saveMapState(savedMapState);
  }

  /**
   * In list mode the bundle is left untouched, so no map state is stored for it.
   */
  private void saveMapState(Bundle savedMapState) {
    if (currentViewMode.equals("map")) {
      getMapView().onSaveInstanceState(savedMapState);
    }
  }

  private void restoreMapState(Bundle savedMapState) {
    if (currentViewMode.equals("map")) {
      getMapView().onRestoreInstanceState(savedMapState);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // The category is stored by its enum name and read back with Category.valueOf.
    outState.putString(KEY_OFFER_ACTIVITY_ID, currentViewMode);
    outState.putString(KEY_OFFER_FILTER_SETTING, currentCategory.name());
    saveMapState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle inState) {
    // A missing name falls back to the default category; a name that is not a Category constant
    // makes valueOf throw IllegalArgumentException.
    String stringCategory = inState.getString(KEY_OFFER_FILTER_SETTING);
    Category savedCategory = stringCategory == null ? DEFAULT_FILTER : Category.valueOf(stringCategory);
    selectCategory(savedCategory);
    // Reloads offers so that the restored category is applied.
    loadOffers(false);

    String savedId = inState.getString(KEY_OFFER_ACTIVITY_ID);
    // Without a saved mode, the list mode set in onCreate stays.
    if (savedId != null) {
      showContent(savedId);
      restoreMapState(inState);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result with no data is ignored entirely, so no failure toast appears for it.
    if (data != null) {
      OfferKey offerKey = data
          .getParcelableExtra("com.google.android.apps.shopper.offers.NearbyOffersActivity.selected_offer_coupon_key");
      CachedOffer offer = null;
      if (offerKey != null && offerList != null) {
        // Looks up the offer by key across every page of offerList; the labelled break leaves both
        // loops at the first match. If offerList is not built yet or no page holds the key,
        // nothing happens.
        search:
        for (final Iterator i = offerList.iterator(); i.hasNext();) {
          final SearchPage results = (SearchPage) i.next();
          for (final Iterator j = results.items.iterator(); j.hasNext();) {
            CachedOffer tmpOffer = (CachedOffer) j.next();
            if (tmpOffer.getKey().equals(offerKey)) {
              offer = tmpOffer;
              break search;
            }
          }
        }
      }
      if (offer != null) {
        // Code 1 continues a save after sign-in, and code 2 continues a purchase; any other code
        // is ignored.
        if (requestCode == 1) {
          // launch the save task with the specified account.
          if (resultCode == Activity.RESULT_OK) {
            final SaveOfferTask2 task = new SaveOfferTask2(this, offer);
            task.execute();
          } else {
            Toast.makeText(this, R.string.authentication_failed,
                Toast.LENGTH_SHORT).show();
          }
        } else if (requestCode == 2) {
          if (resultCode == Activity.RESULT_OK) {
            buyOffer(offer);
          } else {
            Toast.makeText(this, R.string.authentication_failed,
                Toast.LENGTH_SHORT).show();
          }
        }
      } 
    }
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    // Dialog 1 asks the user to sign in to save and dialog 2 to sign in to buy, the same ids that
    // saveOffer and buyOffer pass to showDialog; any other id yields null.
    if (id == 1
        || id == 2) {
      final AlertDialog.Builder builder = new AlertDialog.Builder(this)
        .setMessage(id == 1 ?
            R.string.offer_sign_in_to_save_message :
            R.string.offer_sign_in_to_purchase_message)
        .setCancelable(true)
        .setPositiveButton(R.string.authentication_sign_in_button,
            new SignInPromptListener(this, id))
        .setNegativeButton(R.string.button_cancel, new ReloadOffersClickListener(this))
        .setOnCancelListener(new CancelReloadListener(this));
      return builder.create();
    }
    return null;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return ActivityMenuHelper.addMenuItems(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Always true, so the menu built by onCreateOptionsMenu is shown unchanged.
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return optionsMenuHelper.handleMenuItem(item);
  }

  @Override
  public void onLocationChanged(Location location) {
    // When the location changes, we reset the controllers and reload
    // offers for the new location.
    offerListAdapter.init();
    // Reloads with the cache allowed, so a cached result, if there is one, is shown instead of a
    // fresh fetch.
    mapAdapter.updateLocation(location);
    loadOffers(false);
  }

  final void showOfferDetails(CachedOffer offer, boolean fromList) {
    final Intent intent = new Intent(NearbyOffersActivity.this, OfferDetailsActivity.class);
    intent.putExtra("offer", offer);
    
    // Inject some info asserted by the server into the intent so OfferDetailsActivity can show it.
    intent.putExtra("is_redeemable", 
        redeemableOffers != null && redeemableOffers.contains(offer.getKey()));
    intent.putExtra("is_saved",
        savedOffers != null && savedOffers.contains(offer.getKey()));
    
    startActivity(intent);
    
    // Track view events
    Analytics.offers.viewTracker.trackView(fromList ? ViewMode.LIST_VIEW : ViewMode.MAP_VIEW);    
  }

  final void saveOffer(CachedOffer offer, boolean fromList) {
    final UserAccountManager account = UserAccountManager.getInstance(this);
    // While signed out, the offer is remembered and dialog 1 asks for sign-in; the save is tracked
    // in either case.
    if (!account.isSignedIn()) {
      pendingOffer = offer;
      showDialog(1);
    } else {
      final SaveOfferTask2 task = new SaveOfferTask2(this, offer);
      task.execute();
    }
    Analytics.offers.saveTracker.trackAction(ViewMode.LIST_VIEW);
  }

  final void buyOffer(CachedOffer offer) {
    final UserAccountManager account = UserAccountManager.getInstance(this);
    // Same sign-in gate as saveOffer, but with dialog 2; a signed-in user goes straight to
    // OfferBuyActivity.
    if (!account.isSignedIn()) {
      pendingOffer = offer;
      showDialog(2);
    } else {
      startActivity(OfferBuyActivity.createIntent(this, offer));
    }
  }

  /**
   * Fetch nearby offers. Unless a refresh is forced, cached offers are shown
   * right away; otherwise the offers are loaded asynchronously.
   *
   * @param forceRefresh flag indicating if the cache should be skipped.
   */
  void loadOffers(boolean forceRefresh) {
    // With no known location nothing is loaded and the location error view is shown instead.
    if (!showLocationErrorIfNoLocation()) {
      // If not forcing a refresh we load nearby offers from cache immediately.
      // If there are no cached offers the call returns null and the location
      // task is kicked off.
      NearbyOffers o = null;
      if (!forceRefresh) {
        try {
          // A LocationUnavailableException is swallowed, so o stays null and the background fetch
          // runs.
          o = OffersManager.getInstance(this).getNearbyOffers(null, false, false);
        } catch (LocationUnavailableException e) {
          // Ignore -- fall through to the background load.
        }
        if (o != null) {
          showOffers(o);
          return;
        }
      }
      // If the data wasn't in the cache, kick off a load in the background.
      if (locationTask != null) {
        // Cancels the previous fetch before replacing it, so locationTask holds only the newest
        // one.
        locationTask.cancel(true);
      }
      locationTask = new FetchNearbyOffersTask(this, forceRefresh);
      locationTask.execute();
    }
  }

  /**
   * Returns true after switching to the location error view when LocationMonitor has no location;
   * otherwise it changes nothing.
   */
  private boolean showLocationErrorIfNoLocation() {
    boolean showError = false;
    if (LocationMonitor.getInstance(this).getLocation() == null) {
      locationErrorView.updateLocation();
      locationErrorView.setVisibility(View.VISIBLE);
      contentView.setVisibility(View.GONE);
      statusView.setVisibility(View.GONE);
      showError = true;
    }
    return showError;
  }
  
  /**
   * Replaces the content with the status panel; for example, showOffers calls it with (empty
   * message, false, false) for no offers and with (retry message, false, true) for a null result.
   */
  final void showMessage(String message, boolean inProgress, boolean offerRetry) {
    statusView.setVisibility(View.VISIBLE);
    contentView.setVisibility(View.GONE);
    messageView.setText(message);
    progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
    retryButton.setVisibility(offerRetry ? View.VISIBLE : View.GONE);
    locationErrorView.setVisibility(View.GONE);
  }

  /**
   * Display the offers which were fetched from the server. If the fetched offers aren't available
   * show an explanation of what's wrong to the user.
   *
   * The offers are filtered by the current category: a single category shows only its own
   * non-empty page, while "all" shows every page plus a page of vouchers, if there are any.
   *
   * @param result the remote call object containing the search result
   */
  void showOffers(NearbyOffers result) {
    if (!showLocationErrorIfNoLocation()) {
      Category category = currentCategory;
      List list;
      // A null result keeps list null, which leads to the retry message below.
      if (result == null) {
        list = null;
      } else if (category != Category.ALL) {
        list = null;
        for (Iterator iterator = result.sections.iterator(); iterator.hasNext();) {
          SearchPage page = (SearchPage) iterator.next();
          if (category.equals(page.category) && !page.items.isEmpty()) {
            list = new ArrayList(1);
            list.add(page);
            break;
          }
        }
        if (list == null) {
          list = new ArrayList();
        }
      } else {
        // ALL copies the sections, so appending the voucher page does not change result.sections.
        list = new ArrayList(result.sections);
        // Without vouchers, the list is cleared when every page is empty, so the empty message
        // appears instead of empty pages.
        if (result.offers == null || result.offers.isEmpty()) {
          // Without vouchers, show nothing when every page is empty.
          boolean hasOffers = false;
          for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            if (!((SearchPage) iterator.next()).items.isEmpty()) {
              hasOffers = true;
              break;
            }
          }
          if (!hasOffers) {
            list = new ArrayList();
          }
        } else {
          // The voucher page is always added after the category pages.
          list.add(new SearchPage(Category.VOUCHER, result.offers));
        }
      }
      offerList = list;
      if (offerList != null) {
        if (offerList.size() > 0) {
          mapAdapter.setOffers(offerList);
          offerListAdapter.setOffers(offerList);

          contentView.setVisibility(View.VISIBLE);
          statusView.setVisibility(View.GONE);
          locationErrorView.setVisibility(View.GONE);
        } else {
          showMessage(getString(R.string.nearby_offers_empty), false, false);
        }
        // Starts a saved-offers prefetch after any non-null response when signed in and no
        // refreshTask is held.
        if (refreshTask == null && UserAccountManager.getInstance(this).isSignedIn()) {
          refreshTask = new PrefetchSavedOffersTask(this);
          refreshTask.execute();
        }
      } else {
        // data is not available, display an error message
        showMessage(getString(R.string.nearby_offers_retry_message), false, true);
      }
    }
  }

  /**
   * Only records the category and marks the matching button; it does not reload, so callers follow
   * it with loadOffers.
   */
  void selectCategory(Category category) {
    currentCategory = category;
    allButton.setSelected(category == Category.ALL);
    eatButton.setSelected(category == Category.EAT);
    playButton.setSelected(category == Category.PLAY);
    pamperButton.setSelected(category == Category.PAMPER);
  }
  
  void showContent(String viewType) {
    currentViewMode = viewType;
    if ("list".equals(viewType)) {
      viewToggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_mapview));
      // The toggle button always switches to the opposite mode.
      viewToggleButton.setOnClickListener(viewToggleListener("map"));

      offerListAdapter.setListVisible(true);
      mapAdapter.setVisible(false);

    } else if ("map".equals(viewType)) {
      viewToggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_list));
      viewToggleButton.setOnClickListener(viewToggleListener("list"));

      // Pan map to right place.
      Location location = LocationMonitor.getInstance(this).getLocation();

      offerListAdapter.setListVisible(false);
      mapAdapter.setVisible(true);

      Intent intent = new Intent();
      // All three extras are set because showLocationFromIntent moves the map only when the zoom
      // level, latitude and longitude are all present; without a location the map centres on 0, 0
      // at zoom 13.
      intent.putExtra("com.google.android.apps.shopper.latitude", location != null ? location.getLatitude() : 0);
      intent.putExtra("com.google.android.apps.shopper.longitude",
          location != null ? location.getLongitude() : 0);
      intent.putExtra("com.google.android.apps.shopper.zoom_level", 13);
      showLocationFromIntent(intent);
    } else {
      Log.e(TAG, "Unrecognized ID in showContent(): " + viewType);
    }
  }

  /**
   * Cancels any detail request still held, so only the latest RedeemOfferTask2 is kept.
   */
  final void loadOfferDetails(CachedOffer offer, boolean fromList) {
    if (detailsTask != null) {
      detailsTask.cancel(true);
    }
    detailsTask = new RedeemOfferTask2(this);
    detailsTask.execute(offer);

    Analytics.offers.detailsTracker.trackDetails(ViewMode.LIST_VIEW);
  }

  public final Set getRedeemableOffers() {
    return redeemableOffers;
  }

  final void trackRetry() {
    Analytics.nearby.retry.clicks.trackClick();
  }

  /**
   * Drops redeemable offers from the saved offers and passes the rest to the list and the map.
   */
  final void updateSavedOffers() {
    // Removes redeemable keys from the saved set in place; for example, saved {A, B} with
    // redeemable {B} becomes {A}. If either set is null, nothing is removed.
    if (savedOffers != null && redeemableOffers != null) {
      Iterator iterator = savedOffers.iterator();
      while (iterator.hasNext()) {
        if (redeemableOffers.contains(iterator.next())) {
          iterator.remove();
        }
      }
    }
    // Both controllers receive the same set, which may be null if savedOffers was never filled.
    offerListAdapter.setSavedKeys(savedOffers);
    mapAdapter.setSavedKeys(savedOffers);
  }

  private View.OnClickListener viewToggleListener(String listMap) {
    return new SearchClickListener(this, listMap);
  }

  private View.OnClickListener categoryListener(Category category) {
    return new OfferDetailClickListener(this, category);
  }
}
