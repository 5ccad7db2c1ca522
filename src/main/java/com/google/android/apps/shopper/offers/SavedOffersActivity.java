/*
 * Shows the signed-in user's saved offers, split into four category tabs, with a delete mode for
 * checking rows to remove. onResume either shows a sign-in prompt or starts a load.
 * categorizeOffers fills offersByCategory from a list of offers, and showOffers renders the list
 * for categoryFilter. Category buttons, incoming intents and restored state all go through
 * selectCategory. Two broadcast receivers are registered in onResume and removed in onPause, so
 * they act only while the screen is in the foreground.
 */
package com.google.android.apps.shopper.offers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.home.HomeSwitcherActivity;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;
import unnamed.CachedOffer;
import unnamed.InvalidProtocolBufferException;
import unnamed.MessageProto;
import unnamed.NearbyType;
import unnamed.PaymentSource;
import unnamed.VoucherState;

public final class SavedOffersActivity extends ShopperBaseActivity {
  /**
   * Used by categorizeOffers to sort every category list once it is filled.
   */
  static final Comparator EXPIRY_COMPARATOR = new OfferComparator();

  private Button categoryExpiringSoonButton;
  private Button categoryAvailableButton;
  private Button categoryPurchasedButton;
  private Button categoryUsedExpiredButton;

  View contentView;
  ListView listView;
  TextView emptyMessageView;
  View statusView;
  private ProgressBar progressBar;
  private TextView messageTextView;
  private Button retryButton;
  private View locationDisplay;
  private View offerDeleteFrame;

  /**
   * True while rows are checkable for deletion; it is changed through setDeleteMode so the frames,
   * click listener and adapter stay in step.
   */
  boolean deleteMode;
  /**
   * Checked row positions that showOffers reapplies to a newly built adapter; leaving delete mode
   * sets this to null.
   */
  long[] selectedPositions;

  /**
   * Needed because onResume registers offersUpdatedReceiver only when signed in, and unregistering
   * a receiver that was never registered throws IllegalArgumentException.
   */
  private boolean receiverRegistered;

  OfferCategory categoryFilter;
  /**
   * Maps each OfferCategory to a List of CachedOffer. It stays null until categorizeOffers gets a
   * non-null list, and a category with no offers has no entry.
   */
  Map offersByCategory;
  LoadCachedOffersTask loadTask;
  RefreshOffersTask refreshTask;

  /**
   * Targets HomeSwitcherActivity rather than this class, with pane 3 and the category as a
   * Serializable extra that onNewIntent reads back.
   */
  public static Intent createIntent(Context context, OfferCategory category) {
    final Intent intent = new Intent(context, HomeSwitcherActivity.class);
    intent.putExtra("pane", 3);
    intent.putExtra("categoryFilter", category);
    return intent;
  }

  private View.OnClickListener categoryClickListener(OfferCategory category) {
    return new FilterClickListener(this, category);
  }

  void setDeleteMode(boolean mode) {
    deleteMode = mode;
    offerDeleteFrame.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
    locationDisplay.setVisibility(deleteMode ? View.GONE : View.VISIBLE);
    // In delete mode no item click listener is set, so itemClickListener is not called for taps.
    listView.setOnItemClickListener(deleteMode ? null : itemClickListener);
    // The adapter is null when nothing has been shown yet or the category is empty, because
    // showOffers sets a null adapter then.
    OffersListAdapter adapter = (OffersListAdapter) listView.getAdapter();
    if (adapter != null) {
      adapter.setSelectionMode(deleteMode);
    }
    if (!deleteMode) {
      // Dropping the saved positions stops showOffers from re-checking rows after delete mode
      // ends.
      selectedPositions = null;
      // Every row in the list is unchecked, including rows scrolled out of view.
      for (int i = 0; i < listView.getCount(); i++) {
        listView.setItemChecked(i, false);
      }
    }
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.saved_offers);

    categoryExpiringSoonButton =
        (Button) findViewById(R.id.saved_offers_category_expiring_soon_button);
    categoryExpiringSoonButton.setOnClickListener(categoryClickListener(OfferCategory.EXPIRING_SOON));
    categoryAvailableButton = (Button) findViewById(R.id.saved_offers_category_available_button);
    categoryAvailableButton.setOnClickListener(categoryClickListener(OfferCategory.AVAILABLE));
    categoryPurchasedButton = (Button) findViewById(R.id.saved_offers_category_purchased_button);
    categoryPurchasedButton.setOnClickListener(categoryClickListener(OfferCategory.PURCHASED));
    categoryUsedExpiredButton =
        (Button) findViewById(R.id.saved_offers_category_used_expired_button);
    categoryUsedExpiredButton.setOnClickListener(categoryClickListener(OfferCategory.USED_AND_EXPIRED));

    contentView = findViewById(R.id.saved_offers_content_view);
    listView = (ListView) findViewById(R.id.saved_offers_list_view);
    emptyMessageView = (TextView) findViewById(R.id.saved_offers_empty_category_message);
    statusView = findViewById(R.id.saved_offers_status_view);
    progressBar = (ProgressBar) findViewById(R.id.saved_offers_progress_bar);
    messageTextView = (TextView) findViewById(R.id.saved_offers_message_text_view);
    retryButton = (Button) findViewById(R.id.saved_offers_retry_button);
    retryButton.setOnClickListener(retryListener);
    locationDisplay = findViewById(R.id.location_display);
    offerDeleteFrame = findViewById(R.id.offer_delete_frame);
    findViewById(R.id.offer_delete_confirm_button).setOnClickListener(confirmDeleteListener);
    findViewById(R.id.offer_delete_revert_button).setOnClickListener(revertDeleteListener);

    // The refresh button appears only when there is a title bar; it is paired with the same
    // REFRESH action that refreshReceiver is registered for.
    if (hasTitleBar()) {
      getTitleBar().setButtonActive(R.drawable.btn_refresh,
          new Intent("com.google.android.apps.shopper.REFRESH"));
    }

    // Runs before any intent is handled, so the delete frame starts hidden and the location
    // display starts shown.
    setDeleteMode(false);
    // The launch intent takes the same path as later intents, so the initial category is chosen in
    // one place.
    onNewIntent(getIntent());
  }

  @Override
  protected final void onNewIntent(Intent intent) {
    // setIntent makes later getIntent calls return this newest intent instead of the launch
    // intent.
    setIntent(intent);
    // A missing categoryFilter extra falls back to EXPIRING_SOON.
    selectCategory(intent.hasExtra("categoryFilter")
        ? (OfferCategory) intent.getSerializableExtra("categoryFilter")
        : OfferCategory.EXPIRING_SOON);
  }

  @Override
  protected final void onStart() {
    super.onStart();
    Analytics.trackItem(AnalyticsScreen.SAVED_OFFERS);
  }

  @Override
  protected final void onResume() {
    super.onResume();
    // Every resume leaves delete mode and clears selectedPositions.
    setDeleteMode(false);

    if (!UserAccountManager.getInstance(this).isSignedIn()) {
      showSignInPrompt();
    } else {
      registerReceiver(offersUpdatedReceiver,
          new IntentFilter("com.google.android.apps.shopper.SAVED_OFFERS_UPDATED"));
      receiverRegistered = true;
      loadOffers(false);
    }
    // Registered whatever the sign-in state, so onPause can always unregister it.
    registerReceiver(refreshReceiver, new IntentFilter("com.google.android.apps.shopper.REFRESH"));
  }

  @Override
  protected final void onPause() {
    super.onPause();
    if (receiverRegistered) {
      unregisterReceiver(offersUpdatedReceiver);
      receiverRegistered = false;
    }
    // Unconditional, because onResume always registers refreshReceiver.
    unregisterReceiver(refreshReceiver);
  }

  @Override
  protected final void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("deleteMode", deleteMode);
    // Stored by enum name and rebuilt with OfferCategory.valueOf in onRestoreInstanceState.
    outState.putString("categoryFilterName", categoryFilter.name());
    outState.putLongArray("selectedOfferPositions", listView.getCheckItemIds());
  }

  @Override
  protected final void onRestoreInstanceState(Bundle savedInstanceState) {
    // The restored flag is passed to setDeleteMode, so the frames and the click listener match it.
    deleteMode = savedInstanceState.getBoolean("deleteMode", false);
    setDeleteMode(deleteMode);
    selectCategory(OfferCategory.valueOf(savedInstanceState.getString("categoryFilterName")));
    selectedPositions = savedInstanceState.getLongArray("selectedOfferPositions");
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled = false;
    // When this activity is embedded in a parent activity, the parent gets the key first, and this
    // activity handles the key only if the parent did not.
    if (getParent() != null) {
      handled = getParent().onKeyDown(keyCode, event);
    }
    if (!handled) {
      handled = super.onKeyDown(keyCode, event);
    }
    return handled;
  }

  @Override
  protected final Dialog onCreateDialog(int id) {
    // Id 21 is the delete-all confirmation opened from the menu; any other id gives null. Cancel
    // has a null listener, so it only dismisses the dialog.
    return id == 21
        ? new AlertDialog.Builder(this)
            .setTitle(R.string.offer_menu_delete_all)
            .setMessage(R.string.offer_delete_all_message)
            .setCancelable(true)
            .setPositiveButton(R.string.offer_delete_confirm, new DeleteOffersClickListener(this))
            .setNegativeButton(R.string.button_cancel, null)
            .create()
        : null;
  }


  /**
   * Starts a task that loads the saved offers, unless one is already running.
   * If {@code forceRefresh} is true, any running load and refresh tasks are
   * cancelled first.
   */
  void loadOffers(boolean forceRefresh) {
    if (forceRefresh) {
      // cancel any running load and refresh tasks
      if (loadTask != null) {
        loadTask.cancel(true);
        loadTask = null;
      }
      if (refreshTask != null) {
        refreshTask.cancel(true);
        refreshTask = null;
      }
    }

    // This method never assigns loadTask itself. Without forceRefresh, a running refresh task is
    // left alone.
    if (loadTask == null) {
      new LoadCachedOffersTask(this, forceRefresh).execute(new Void[0]);
    }
  }

  /**
   * Shows the offers of the selected category, or the empty message if there
   * are none.
   */
  void showOffers() {
    contentView.setVisibility(View.VISIBLE);
    statusView.setVisibility(View.GONE);
    List offers;
    // Before the first categorization offersByCategory is null, and then the empty message is
    // shown.
    if (offersByCategory != null) {
      offers = (List) offersByCategory.get(categoryFilter);
    } else {
      offers = null;
    }
    if (offers != null && !offers.isEmpty()) {
      // A new adapter is built on every call, so the selection mode has to be applied to it again.
      OffersListAdapter adapter = new OffersListAdapter(this, offers, adapterListener);
      adapter.setSelectionMode(deleteMode);
      listView.setAdapter(adapter);
      listView.setVisibility(View.VISIBLE);
      // Each saved entry is cast to an int and checked as a row position.
      if (selectedPositions != null) {
        for (long position : selectedPositions) {
          listView.setItemChecked((int) position, true);
        }
      }
      emptyMessageView.setVisibility(View.GONE);
    } else {
      listView.setAdapter(null);
      listView.setVisibility(View.GONE);
      emptyMessageView.setVisibility(View.VISIBLE);
    }
  }

  private BroadcastReceiver offersUpdatedReceiver = new OffersUpdatedReceiver(this);

  private BroadcastReceiver refreshReceiver = new ReloadReceiver(this);


  /**
   * Sets up Offers tab to prompt user to sign in.
   */
  final void showSignInPrompt() {
    // False hides the progress bar. The non-null button text makes retryButton visible, and its
    // clicks go to retryListener.
    showStatus(getString(R.string.saved_offers_sign_in_message),
        getString(R.string.saved_offers_sign_in_button), false);
  }

  private View.OnClickListener retryListener = new SignInClickListener(this);

  /**
   * Swaps the content for a status panel; passing null as buttonText hides retryButton, for a
   * status with no action.
   */
  final void showStatus(String text, String buttonText,
                               boolean isProgressBarVisible) {
    contentView.setVisibility(View.GONE);
    statusView.setVisibility(View.VISIBLE);
    messageTextView.setText(text);
    progressBar.setVisibility(isProgressBarVisible ? View.VISIBLE : View.GONE);
    retryButton.setVisibility(buttonText != null ? View.VISIBLE : View.GONE);
    if (buttonText != null) {
      retryButton.setText(buttonText);
    }
  }

  /**
   * Event handler for selecting offers in {@link #listView}. Warning: this
   * doesn't get called in delete mode
   */
  private AdapterView.OnItemClickListener itemClickListener =
      new OfferItemClickListener(this);

  /**
   * Handed to every OffersListAdapter that showOffers builds.
   */
  OfferSelectListener adapterListener = new OpenOfferListener(this);

  /**
   * Sorts the given offers into categories, each sorted with
   * {@link #EXPIRY_COMPARATOR}.
   */
  void categorizeOffers(List offers) {
    // A null list leaves offersByCategory as it was, so the earlier categories stay in place.
    if (offers != null) {
      // A fresh map replaces the old one, so offers missing from the new list drop out. It is
      // sized to the number of categories.
      offersByCategory = new HashMap(OfferCategory.values().length);
      for (CachedOffer offer : (List<CachedOffer>) offers) {
        // A hidden offer goes into no category.
        if (!offer.isHidden()) {
          boolean available = true;
          // Only saved-offer entries have their voucher state checked; offers of other types go
          // straight to the availability checks below.
          if (offer.getType() == NearbyType.SAVED_OFFER) {
            try {
              MessageProto offerData = offer.getSavedOffer();
              // A SAVED voucher with no expiry, or one not yet passed, stays available and is also
              // PURCHASED when its provider is GOOGLE_VOUCHER. Any other status, or a passed
              // expiry, puts it only in USED_AND_EXPIRED.
              if (offerData.getStatus() == VoucherState.SAVED
                  && (!offer.hasExpiry() || offer.getExpiryMillis() >= System.currentTimeMillis())) {
                if (offerData.getProvider() == PaymentSource.GOOGLE_VOUCHER) {
                  addOffer(offer, OfferCategory.PURCHASED);
                }
              } else {
                addOffer(offer, OfferCategory.USED_AND_EXPIRED);
                available = false;
              }
            } catch (InvalidProtocolBufferException e) {
              Log.w("SavedOffersActivity", "Error deserializing saved offer:", e);
            }
          }
          if (available) {
            addOffer(offer, OfferCategory.AVAILABLE);
            // expires within a week
            if (offer.hasExpiry()
                && offer.getExpiryMillis() - System.currentTimeMillis() <= DateUtils.WEEK_IN_MILLIS) {
              // Reached when the expiry is at most a week away. An offer expiring in 3 days is
              // listed under both AVAILABLE and EXPIRING_SOON; one expiring in 8 days only under
              // AVAILABLE. A negative difference also passes, as a non-saved offer past its expiry
              // gives.
              addOffer(offer, OfferCategory.EXPIRING_SOON);
            }
          }
        }
      }
      // Each list is sorted once, after all offers are added; the same offer object can sit in
      // several lists.
      for (Object categorizedOffers : offersByCategory.values()) {
        Collections.sort((List) categorizedOffers, EXPIRY_COMPARATOR);
      }
    }
  }

  /**
   * Creates a category's list on first use, so only categories with offers get a map entry;
   * offersByCategory must already be non-null.
   */
  private void addOffer(CachedOffer offer, OfferCategory category) {
    List categorizedOffers = (List) offersByCategory.get(category);
    if (categorizedOffers == null) {
      categorizedOffers = new ArrayList();
      offersByCategory.put(category, categorizedOffers);
    }
    categorizedOffers.add(offer);
  }

  /**
   * Updates only the filter, the tab buttons' selected state and the empty text. The list is not
   * rebuilt, so showOffers must run afterwards for the new category to appear.
   */
  void selectCategory(OfferCategory category) {
    categoryFilter = category;
    categoryExpiringSoonButton.setSelected(category == OfferCategory.EXPIRING_SOON);
    categoryAvailableButton.setSelected(category == OfferCategory.AVAILABLE);
    categoryPurchasedButton.setSelected(category == OfferCategory.PURCHASED);
    categoryUsedExpiredButton.setSelected(category == OfferCategory.USED_AND_EXPIRED);

    final int emptyMessageRes;
    switch (category) {
      case PURCHASED:
        emptyMessageRes = R.string.saved_offers_empty_purchased;
        break;
      case EXPIRING_SOON:
        emptyMessageRes = R.string.saved_offers_empty_expiring;
        break;
      case USED_AND_EXPIRED:
        emptyMessageRes = R.string.saved_offers_empty_used_expired;
        break;
      // AVAILABLE, the only category without its own case, uses this general empty text.
      default:
        emptyMessageRes = R.string.saved_offers_empty;
        break;
    }
    emptyMessageView.setText(emptyMessageRes);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // Ids 12 and 13 are matched again in onPrepareOptionsMenu and onOptionsItemSelected; the third
    // argument sets the menu order.
    menu.add(Menu.NONE, 12, 2, R.string.offer_menu_delete)
        .setIcon(R.drawable.clear_button);
    menu.add(Menu.NONE, 13, 3, R.string.offer_menu_delete_all)
        .setIcon(R.drawable.clear_button);
    return true;
  }

  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {
    final MenuItem delete = menu.findItem(12);
    final MenuItem deleteAll = menu.findItem(13);

    if (delete != null && deleteAll != null) {
      // Deleting is offered only outside PURCHASED, and only when the list shows at least one row.
      final boolean enableButtons = categoryFilter != OfferCategory.PURCHASED
          && listView.getAdapter() != null && listView.getAdapter().getCount() > 0;
      if (enableButtons) {
        // In delete mode the same item turns into a revert action, since choosing it switches
        // delete mode off again.
        delete
            .setIcon(deleteMode ? android.R.drawable.ic_menu_revert : R.drawable.clear_button)
            .setTitle(deleteMode ? R.string.offer_delete_revert : R.string.offer_menu_delete)
            .setVisible(true);
        deleteAll.setVisible(true);
      } else {
        delete.setVisible(false);
        deleteAll.setVisible(false);
      }
    }
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;

    switch (item.getItemId()) {
      case 12:
        setDeleteMode(!deleteMode);
        Analytics.crashTracker.deleteSelected.log();
        break;
      case 13:
        // The confirmation opens only when the current category has offers; the analytics event is
        // logged either way.
        if (offersByCategory != null) {
          final List offers = (List) offersByCategory.get(categoryFilter);
          if (offers != null && offers.size() > 0) {
            showDialog(21);
          }
        }
        Analytics.crashTracker.deleteAll.log();
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  /**
   * Both buttons sit in offerDeleteFrame, which setDeleteMode shows only in delete mode.
   */
  private View.OnClickListener confirmDeleteListener = new DeleteSelectedClickListener(this);
  private View.OnClickListener revertDeleteListener = new ClearSelectionClickListener(this);

}
