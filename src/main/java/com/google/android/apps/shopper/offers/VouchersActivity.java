/*
 * Hosts the vouchers screen, which holds an area spinner, a status and progress panel, a location
 * error view, a teaser with a subscription link, and an embedded child activity that shows either
 * offer details or the subscription list. Areas are loaded first, from VouchersRepository or an
 * AreaLoadTask, and populateAreas uses them to pick a spinner entry and start a NearbyOffersTask.
 * The offers then reach showOffers, which calls updateContent to decide which panel is visible.
 * The flags locationsLoaded, offersLoaded and locationSelected, together with selectedOffer, are
 * the state that updateContent reads. Package-level static helpers forward to private members so
 * that other classes in the package can drive the screen.
 */
package com.google.android.apps.shopper.offers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.home.HomeSwitcherActivity;
import com.google.android.apps.shopper.location.LocationErrorView;
import com.google.android.apps.shopper.util.ActivityHost;
import com.google.android.apps.shopper.util.ConnectivityListener;
import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.apps.shopper.util.ShopperBaseActivityGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;
import unnamed.CachedOffer;
import unnamed.ClickEvent;
import unnamed.Coupon;
import unnamed.LocationUnavailableException;
import unnamed.NearbyOffers;
import unnamed.OfferKey;
import unnamed.OffersManager;

public class VouchersActivity extends ShopperBaseActivityGroup implements ConnectivityListener {

  /**
   * Keys under which the embedded details and subscription activities are started in the local
   * activity manager; showLocalActivity shows the subscribe button only for KEY_DETAILS.
   */
  private static final String KEY_DETAILS = "details";
  private static final String KEY_SUBSCRIPTION = "subscription";

  /**
   * Markers that the vouchers_teaser_message string must contain, in this order, around the text
   * that updateContent turns into the subscription link; both are removed before display.
   */
  private static final String LINK_TAG = "[BEGIN_LINK]";
  private static final String LINK_END_TAG = "[END_LINK]";

  /**
   * If this intent includes the extra {@link #GEO_TOKEN_EXTRA}, the Vouchers activity will be
   * originally in the area specified by the token. If it's absent, the saved area preference or
   * the first enabled area is used.
   */
  static final String GEO_TOKEN_EXTRA = "geo_token_extra";

  /**
   * Once populateAreas has run, the adapter's last entry is the synthetic current-location entry,
   * so the last position means current location.
   */
  Spinner areaSpinner;
  private CitySpinnerAdapter areaAdapter;
  private ViewGroup contentView;
  private View statusView;
  private TextView statusText;
  private View progressBar;
  private LocationErrorView locationErrorView;
  private Button subscribeButton;
  private ViewGroup teaserFrame;
  private AreaLoadTask areaTask;
  NearbyOffersTask offerTask;
  /**
   * Set when populateAreas receives a non-null list; loadVouchers fetches areas while this is
   * false and fetches offers once it is true.
   */
  boolean locationsLoaded;
  /**
   * Set by showOffers and cleared when a reload starts; updateContent shows the fetching status
   * until this flag and locationSelected are both true.
   */
  private boolean offersLoaded;
  /**
   * Set when populateAreas finds a matching area or through markLocationSelected; nothing in this
   * class sets it back to false.
   */
  boolean locationSelected;
  /**
   * The first offer of the last NearbyOffers result, or null if there were none; null shows the
   * teaser instead of the details.
   */
  private CachedOffer selectedOffer;
  /**
   * Set when sign-in for a subscription succeeds; the next updateContent call opens the
   * subscription and clears the flag.
   */
  private boolean subscribeAfterSignIn;
  private View.OnClickListener subscribeClickListener = new OpenSubscriptionListener(this);
  private ClickableSpan linkSpan = new OpenSubscriptionSpan(this);
  private AdapterView.OnItemSelectedListener areaSelectedListener = new AreaSelectedListener(this);
  private View.OnClickListener subscriptionDoneListener = new LocationsClearListener(this);
  private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);
  private final BroadcastReceiver locationReceiver = new LocationUpdateReceiver(this);

  /**
   * Dialog ids for showDialog; onActivityResult handles request codes with the same values, 1 and
   * 2.
   */
  private static final int DIALOG_SIGNIN_SUBSCRIPTION = 1;
  private static final int DIALOG_SIGNIN_PURCHASE = 2;

  /**
   * Clears offerTask so that onResume and populateAreas, which only start a task while it is null,
   * can start another one.
   */
  static NearbyOffersTask clearOfferTask(VouchersActivity activity, NearbyOffersTask task) {
    activity.offerTask = null;
    return null;
  }

  /**
   * Passes a loaded result to showOffers, which keeps the first offer and refreshes the display.
   */
  static void deliverOffers(VouchersActivity activity, NearbyOffers nearbyOffers) {
    activity.showOffers(nearbyOffers);
  }

  /**
   * Remembers the selected area, or forgets it when the current location is selected.
   */
  static void saveSelectedArea(VouchersActivity activity, Coupon area) {
    // The "CURRENT_LOCATION" entry set in populateAreas is never saved.
    if (area != null && !"CURRENT_LOCATION".equals(area.getDescription())) {
      // The geo token is stored from the area's description and the display name from its code;
      // populateAreas rebuilds the saved area using the same pairing.
      PreferenceManager.getDefaultSharedPreferences(activity).edit()
          .putString("preferences_vouchers_area_geotoken", area.getDescription())
          .putString("preferences_vouchers_area_name", area.getCode()).commit();
    } else {
      // With both keys removed, populateAreas falls back to the intent extra or to the first
      // enabled area.
      PreferenceManager.getDefaultSharedPreferences(activity).edit()
          .remove("preferences_vouchers_area_geotoken")
          .remove("preferences_vouchers_area_name").commit();
    }
  }

  static void deliverAreas(VouchersActivity activity, List<Coupon> areas, boolean fromUser) {
    activity.populateAreas(areas, fromUser);
  }

  /**
   * Passing true forces fresh areas and offers and bypasses the cached offers.
   */
  static void reload(VouchersActivity activity, boolean checkLocation) {
    activity.loadVouchers(checkLocation);
  }

  /**
   * Sets locationSelected to true, which lets updateContent leave the fetching status once offers
   * are loaded.
   */
  static boolean markLocationSelected(VouchersActivity activity, boolean selected) {
    activity.locationSelected = true;
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.vouchers);
    subscribeButton = (Button) findViewById(R.id.vouchers_subscribe_button);
    subscribeButton.setOnClickListener(subscribeClickListener);

    contentView = (ViewGroup) findViewById(R.id.vouchers_content);
    statusView = findViewById(R.id.vouchers_status_view);
    statusText = (TextView) findViewById(R.id.vouchers_status_text);
    progressBar = findViewById(R.id.vouchers_progress_bar);
    locationErrorView = (LocationErrorView) findViewById(R.id.vouchers_location_error);
    teaserFrame = (ViewGroup) findViewById(R.id.vouchers_teaser_frame);
    // The teaser frame has its own subscribe button, which shares the main button's listener.
    findViewById(R.id.vouchers_teaser_subscribe_button).setOnClickListener(subscribeClickListener);

    // Starts empty; populateAreas fills it.
    areaAdapter = new CitySpinnerAdapter(this, new ArrayList<Coupon>());
    areaSpinner = (Spinner) findViewById(R.id.vouchers_area_spinner);
    areaSpinner.setAdapter(areaAdapter);
    areaSpinner.setOnItemSelectedListener(areaSelectedListener);

    // Check if we ever loaded areas.
    List<Coupon> areas = VouchersRepository.getInstance(this).getAreas(false, false);
    // Areas already held by VouchersRepository are shown at once without starting a task;
    // otherwise an unforced AreaLoadTask fetches them.
    if (areas != null) {
      populateAreas(areas, false);
    } else {
      areaTask = new AreaLoadTask(this, false);
      areaTask.execute();
    }

    // Add refresh button
    if (hasTitleBar()) {
      // The button's intent action is the same one that refreshReceiver is registered for in
      // onResume.
      getTitleBar().setButtonActive(
          R.drawable.btn_refresh, new Intent("com.google.android.apps.shopper.REFRESH"));
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    Analytics.trackItem(AnalyticsScreen.VOUCHERS);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Loading starts only when no offer task is running, so returning to the screen while one is
    // in flight does not restart it.
    if (offerTask == null) {
      loadVouchers(false);
    }

    // Monitor for updates and refresh
    registerReceiver(refreshReceiver, new IntentFilter("com.google.android.apps.shopper.REFRESH"));
    // The receivers are registered only while the activity is resumed and are unregistered in
    // onPause; the pairs must stay matched, or unregisterReceiver throws.
    registerReceiver(locationReceiver,
        new IntentFilter("com.google.android.apps.shopper.LOCATION_UPDATED"));
  }

  @Override
  public void onPause() {
    super.onPause();
    unregisterReceiver(refreshReceiver);
    unregisterReceiver(locationReceiver);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 1) {
      // Requested sign in for subscription
      if (resultCode == Activity.RESULT_OK) {
        // The subscription is not opened here; updateContent opens it the next time it runs and
        // then clears the flag.
        subscribeAfterSignIn = true;
      } else {
        Toast.makeText(getTopActivity(), R.string.authentication_failed, Toast.LENGTH_SHORT).show();
      }
    } else if (requestCode == 2) {
      // Requested sign in to purchase
      if (resultCode == Activity.RESULT_OK) {
        // The purchase continues at once because selectedOffer is still held.
        launchBuyActivity();
      } else {
        Toast.makeText(getTopActivity(), R.string.authentication_failed, Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog = null;
    // Both sign-in dialogs share one builder, and only the message and the analytics event sent on
    // cancel or dismiss differ; any other id yields null.
    if (id == DIALOG_SIGNIN_SUBSCRIPTION || id == DIALOG_SIGNIN_PURCHASE) {
      ClickEvent message = null;
      if (id == DIALOG_SIGNIN_SUBSCRIPTION) {
        message = Analytics.versionTracker.dialogCanceled.vouchersSubscriptionDialogCanceled;
      } else {
        message = Analytics.versionTracker.dialogCanceled.voucherPurchaseDialogCanceled;
      }
      dialog = new AlertDialog.Builder(getTopActivity())
          .setMessage(id == DIALOG_SIGNIN_SUBSCRIPTION
              ? R.string.vouchers_subscription_sign_in_message
              : R.string.offer_sign_in_to_purchase_message)
          .setCancelable(true)
          .setPositiveButton(R.string.authentication_sign_in_button, new SignInDialogListener(this, id))
          .setNegativeButton(R.string.button_cancel, new DismissEventListener(this, message))
          .setOnCancelListener(new CancelEventListener(this, message))
          .create();
    }
    return dialog;
  }

  @Override
  public void onLocationChanged(Location location) {
    // A location change reloads without forcing, so cached offers may be shown.
    loadVouchers(false);
  }

  /**
   * Buys the currently selected offer.
   */
  final void purchaseSelectedOffer() {
    final UserAccountManager authManager = UserAccountManager.getInstance(this);

    if (!authManager.isSignedIn()) {
      showDialog(DIALOG_SIGNIN_PURCHASE);
    } else {
      launchBuyActivity();
    }

    // Requires selectedOffer to be non-null; the purchase is tracked whether the buy activity
    // starts now or the sign-in dialog is shown.
    Analytics.sessionTracker.offerPurchase.track(selectedOffer.getKey().toString());
  }

  /**
   * Launches the buy offer activity
   */
  private void launchBuyActivity() {
    // The buy activity is started from the top activity, and its intent is built from
    // selectedOffer as it stands at this call.
    getTopActivity().startActivity(OfferBuyActivity.createIntent(getTopActivity(), selectedOffer));
  }

  /**
   * Loads data to update the displayed state.
   *
   * @param checkLocation whether to force a reload (e.g. from a manual refresh)
   */
  private void loadVouchers(boolean checkLocation) {
    // A forced reload clears both flags, so areas are fetched again before offers.
    if (checkLocation) {
      // Clear loaded state
      locationsLoaded = false;
      offersLoaded = false;
    }

    // Fetch the areas first
    if (!locationsLoaded) {
      // Only a forced reload replaces a running area task; an unforced call leaves that task to
      // finish.
      if (checkLocation && areaTask != null) {
        areaTask.cancel(true);
        areaTask = null;
      }
      if (areaTask == null) {
        areaTask = new AreaLoadTask(this, checkLocation);
        areaTask.execute();
      }
    } else {
      // Offers are marked as not loaded, so updateContent shows the fetching status until this
      // load delivers them.
      offersLoaded = false;
      Coupon selectedArea = getSelectedArea();
      // The synthetic current-location entry is recognised by its description.
      if (selectedArea != null && "CURRENT_LOCATION".equals(selectedArea.getDescription())) {
        // No area is passed for the current location
        selectedArea = null;
      }

      NearbyOffers cachedOffers = null;

      // Fetch prefetched offers if available
      try {
        // Cached offers are used only for unforced loads; a LocationUnavailableException skips
        // them, and the code falls through to starting a task.
        if (!checkLocation) {
          cachedOffers = OffersManager.getInstance(this).getNearbyOffers(
              selectedArea, false, false);
        }
      } catch (LocationUnavailableException ignored) {
        // Skip loading cached version
      }

      if (cachedOffers != null) {
        // Show the cached offers immediately.
        showOffers(cachedOffers);
      } else {
        // Cancel previously running task
        if (offerTask != null) {
          // The previous task is cancelled before its reference is replaced by the new one.
          offerTask.cancel(true);
        }

        // Fetch offer data for current area
        offerTask = new NearbyOffersTask(this, selectedArea, checkLocation);
        offerTask.execute();
      }
    }
  }

  /**
   * Trigger an update of the content based on current state.
   */
  final void updateContent() {
    // Guards against calls made before onCreate has bound the views.
    if (contentView == null) {
      return;
    }

    // A pending subscription after sign-in takes priority over every other state.
    if (subscribeAfterSignIn) {
      openSubscription();
      subscribeAfterSignIn = false;
    } else if (!offersLoaded || !locationSelected) {
      String statusTextValue = getString(R.string.vouchers_fetching);
      contentView.setVisibility(View.GONE);
      teaserFrame.setVisibility(View.GONE);
      statusView.setVisibility(View.VISIBLE);
      subscribeButton.setVisibility(View.GONE);
      statusText.setText(statusTextValue);
      progressBar.setVisibility(View.VISIBLE);
      locationErrorView.setVisibility(View.GONE);
    } else {
      // Check that we have a useful location
      if (getSelectedArea() != null
          && "CURRENT_LOCATION".equals(getSelectedArea().getDescription())) {
        // When the current-location entry is chosen but there is no fix, the location error view
        // replaces all other panels and the method stops here.
        boolean locationError = false;
        if (LocationMonitor.getInstance((Context) this).getLocation() == null) {
          // No location: ask for an update
          locationErrorView.updateLocation();
          locationErrorView.setVisibility(View.VISIBLE);
          contentView.setVisibility(View.GONE);
          teaserFrame.setVisibility(View.GONE);
          statusView.setVisibility(View.GONE);
          subscribeButton.setVisibility(View.GONE);
          locationError = true;
        }

        if (locationError) {
          return;
        }
      }

      // When an offer exists, it is shown in the embedded details activity, which also reveals the
      // subscribe button.
      if (selectedOffer != null) {
        // Show the details of the selected offer
        Intent intent = new Intent(this, OfferDetailsActivity.class);
        intent.putExtra("offer", selectedOffer);
        intent.putExtra("is_saved", false);
        showLocalActivity(KEY_DETAILS, intent);
        Analytics.sessionTracker.offerDetails.track(selectedOffer.getKey().toString());

        // If we had an expected offer source/id, make sure we got the right offer.
        String expectedSource = getIntent().getStringExtra("expected_offer_source_extra");
        String expectedId = getIntent().getStringExtra("expected_offer_id_extra");
        // Both extras must be present; if the offer shown is not the expected one, the user is
        // told that it is unavailable.
        if (expectedSource != null && expectedId != null) {
          OfferKey expectedKey = new OfferKey(expectedSource, expectedId);
          if (!expectedKey.equals(selectedOffer.getKey())) {
            Toast.makeText(
                this, R.string.vouchers_offer_unavailable, Toast.LENGTH_LONG).show();
          }

          // Make sure we don't do this check again.
          getIntent().removeExtra("expected_offer_source_extra");
          // Removing the extras makes this check run once per intent rather than on every refresh.
          getIntent().removeExtra("expected_offer_id_extra");
        }
      } else {
        // When there is no offer, the teaser is shown with the name of the area.
        teaserFrame.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        subscribeButton.setVisibility(View.GONE);
        locationErrorView.setVisibility(View.GONE);
        Coupon area = getSelectedArea();
        String locationName = null;
        // The current-location entry, or no selection at all, uses the reverse-geocoded name of
        // the current fix, or a fallback string when no name is known.
        if (area == null || "CURRENT_LOCATION".equals(area.getDescription())) {
          // Show the current location, if we have a fix
          LocationMonitor locationMonitor = LocationMonitor.getInstance((Context) this);
          final Location location;
          location = locationMonitor.getLocation();
          locationName = locationMonitor.getLocationName(location);

          if (locationName == null) {
            locationName = getString(R.string.vouchers_teaser_unknown_location);
          }
        } else {
          // Show the selected area
          locationName = area.getCode();
        }
        ((TextView) findViewById(R.id.vouchers_teaser_title)).setText(
            getString(R.string.vouchers_teaser_title, locationName));
        TextView messageView = (TextView) findViewById(R.id.vouchers_teaser_message);
        if (messageView != null) {
          String message = getString(R.string.vouchers_teaser_message, locationName);
          // startIndex is taken before the begin tag is removed and endIndex after it, so both are
          // positions in the final text. For "Get [BEGIN_LINK]more[END_LINK] now", startIndex is
          // 4, the text becomes "Get more[END_LINK] now", endIndex is 8, and the span covers
          // "more".
          int startIndex = message.indexOf(LINK_TAG);
          message = message.replace(LINK_TAG, "");
          int endIndex = message.indexOf(LINK_END_TAG);
          message = message.replace(LINK_END_TAG, "");
          SpannableString linkyMessage = new SpannableString(message);
          // linkSpan opens the subscription when it is tapped.
          linkyMessage.setSpan(linkSpan, startIndex, endIndex, 0 /*flags*/);
          messageView.setText(linkyMessage);
          // Need to enable clicking
          messageView.setMovementMethod(new LinkMovementMethod());
        }

        // Track screen name
        Analytics.screenTracker.teaser.track(getSelectedArea() != null
            ? getSelectedArea().getDescription() : null);
      }
    }
  }

  /**
   * Populates the area spinner.
   *
   * @param areas the list of areas used to populate the spinner (may be null)
   * @param fromUser whether the areas come from a forced refresh
   */
  private void populateAreas(List<Coupon> areas, boolean fromUser) {
    // The value stays -1 when no listed area matched, and in that case the current-location entry
    // is selected.
    int selection = -1;

    // Populate UI elements
    areaAdapter.clear();
    // With null areas, only the current-location entry is added and locationsLoaded stays false,
    // so the next loadVouchers call fetches areas again.
    if (areas != null) {
      locationsLoaded = true;
      for (Coupon area : areas) {
        areaAdapter.add(area);
      }
    }
    // The synthetic entry is added last, at position getCount() - 1, and the code here recognises
    // it by CURRENT_LOCATION in its description.
    areaAdapter.add(Coupon.newBuilder()
        .setCode(getString(R.string.vouchers_area_spinner_current_location))
        .setDescription("CURRENT_LOCATION")
        .build());
    if (areas != null) {
      // Check if there is an intent hint
      String initialAreaCode = getIntent().getStringExtra(GEO_TOKEN_EXTRA);

      // Check if there is a preference for user selection
      if (initialAreaCode == null) {
        // The saved preference is used only when both keys exist, and only its description, the
        // geo token, is compared below.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final Coupon savedArea;
        if (preferences.contains("preferences_vouchers_area_geotoken")
            && preferences.contains("preferences_vouchers_area_name")) {
          savedArea = Coupon.newBuilder()
              .setCode(preferences.getString("preferences_vouchers_area_name", ""))
              .setDescription(preferences.getString("preferences_vouchers_area_geotoken", ""))
              .build();
        } else {
          savedArea = null;
        }
        initialAreaCode = savedArea != null ? savedArea.getDescription() : null;
      }

      // Look for the default selection
      for (int i = 0; i < areas.size(); i++) {
        Coupon area = areas.get(i);
        // Matching is by description. When a token exists, the first area whose description equals
        // it wins, with no fallback to enabled areas, so an unmatched token selects current
        // location. When there is no token, the first enabled area wins; for example, areas [A
        // disabled, B enabled] select index 1.
        if ((initialAreaCode != null && initialAreaCode.equals(area.getDescription()))
                || (initialAreaCode == null && area.getEnabled())) {
          selection = i;
          break;
        }
      }
    }

    // If we couldn't find a match, try the current location
    if (selection >= 0) {
      // Try to load offers
      locationSelected = true;
      // Spinner positions match list indices because the adapter holds the areas in list order,
      // ahead of the synthetic entry.
      areaSpinner.setSelection(selection);
      updateContent();
    } else {
      // Select "in the current location" and look up its name from the current fix
      areaSpinner.setSelection(areaSpinner.getCount() - 1);

      LocationMonitor.getInstance((Context) this).reverseGeocode(
          LocationMonitor.getInstance((Context) this).getLocation(),
          new LocationChangeListener(this));
    }

    // Fetch results for newly updated area (if necessary)
    if (fromUser && offerTask != null) {
      // Areas were updated and we have an update running -- cancel it.
      offerTask.cancel(true);
      // A forced refresh drops any running offer task so that offers for the newly selected area
      // are fetched.
      offerTask = null;
    }

    // An offer task starts on a forced refresh or while offers are not loaded, and only if none is
    // running; the current-location selection passes a null area, as loadVouchers does.
    if (fromUser || !offersLoaded) {
      // Make sure to only kick off one task
      if (offerTask == null) {
        offerTask = new NearbyOffersTask(
            this, selection >= 0 ? getSelectedArea() : null, fromUser);
        offerTask.execute();
      }
    }
  }

  private Coupon getSelectedArea() {
    // Null when the spinner has no selected item.
    return (Coupon) areaSpinner.getSelectedItem();
  }

  /**
   * Shows the first of the loaded offers, if any.
   */
  private void showOffers(NearbyOffers nearbyOffers) {
    // Only the first offer is kept; a null result, a null list or an empty list leaves
    // selectedOffer null, which shows the teaser.
    if (nearbyOffers != null && nearbyOffers.offers != null && !nearbyOffers.offers.isEmpty()) {
      selectedOffer = (CachedOffer) nearbyOffers.offers.get(0);
    } else {
      selectedOffer = null;
    }

    // Mark offers as loaded and refresh the display
    offersLoaded = true;
    // offersLoaded is set even when no offers came back, so the teaser replaces the fetching
    // status.
    updateContent();
  }

  final void openSubscription() {
    final UserAccountManager authManager = UserAccountManager.getInstance(this);
    if (!authManager.isSignedIn()) {
      // A successful sign-in reported to onActivityResult with request code 1 sets
      // subscribeAfterSignIn, and updateContent then calls this method again.
      showDialog(DIALOG_SIGNIN_SUBSCRIPTION);
    } else {
      Intent intent = new Intent(getTopActivity(), VouchersSubscriptionActivity.class);
      Coupon area = getSelectedArea();
      // The geo token is passed only for a real area, and VouchersSubscriptionActivity pre-checks
      // the list entry whose description equals it.
      if (area != null && !"CURRENT_LOCATION".equals(area.getDescription())) {
        intent.putExtra(VouchersSubscriptionActivity.SELECTED_GEO_TOKEN, area.getDescription());
      }
      showLocalActivity(KEY_SUBSCRIPTION, intent);
      // showLocalActivity has just started the subscription activity under KEY_SUBSCRIPTION, so it
      // is the current local activity and its layout exists for setDoneButtonListener.
      VouchersSubscriptionActivity subscriptionActivity = (VouchersSubscriptionActivity)
          getLocalActivityManager().getCurrentActivity();
      subscriptionActivity.setDoneButtonListener(subscriptionDoneListener);

      Analytics.screenTracker.subscription.track(
          area != null ? area.getDescription() : null);
    }
  }

  private void showLocalActivity(final String key, final Intent intent) {
    // The embedded activity is asked to hide its own title bar, and its window's decor view is
    // then placed in contentView.
    intent.putExtra("com.google.android.apps.shopper.hide_title_bar", true);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    final Window window = getLocalActivityManager().startActivity(key, intent);
    ((ActivityHost) getLocalActivityManager().getActivity(key)).setActivity(getTopActivity());

    // Removing the earlier children first leaves only one embedded window in contentView.
    contentView.removeAllViews();
    contentView.addView(window.getDecorView());
    contentView.setVisibility(View.VISIBLE);
    statusView.setVisibility(View.GONE);
    teaserFrame.setVisibility(View.GONE);
    // The subscribe button shows only with offer details, not within the subscription screen.
    subscribeButton.setVisibility(KEY_DETAILS.equals(key) ? View.VISIBLE : View.GONE);
    locationErrorView.setVisibility(View.GONE);
  }

  public static Intent createIntent(Context c, ClickEvent trackable) {
    // Builds an intent for the home switcher rather than for this activity, with pane 1 and an
    // optional tracking id.
    Intent intent = new Intent(c, HomeSwitcherActivity.class);
    intent.putExtra("pane", 1);
    if (trackable != null) {
      intent.putExtra("analytics_trackable", trackable.getTrackingId());
    }
    return intent;
  }

}
