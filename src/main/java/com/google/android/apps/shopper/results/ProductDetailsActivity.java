package com.google.android.apps.shopper.results;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.apps.shopper.GoogleDomains;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.SwitcherActivity;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;
import unnamed.CacheManager;
import unnamed.CachedProduct;
import unnamed.Negotiation;
import unnamed.OfferType2;
import unnamed.QueryType;
import unnamed.SearchQuery;

/**
 * An activity for viewing details of a product.
 */
public final class ProductDetailsActivity extends SwitcherActivity {

  /**
   * Sign-in URL that continues to the Shopper mobile site afterwards.
   */
  public static final String signInUrl = "https://m.google.com/app/plus/oob?type=2&continue="
      + Uri.encode("http://m.google.com/shopper/");

  /**
   * Request codes for startActivityForResult; onActivityResult tells the two sign-in flows apart
   * by these values, so they must stay distinct.
   */
  private static final int ACCOUNT_PICKER_AUTHED_ACTIVITY = 1;
  private static final int GAIA_PICKER_AUTHED_ACTIVITY = 2;

  /**
   * Dialog ids passed to showDialog and matched in onCreateDialog; any other id gets a null
   * dialog.
   */
  private static final int PLUS_ONE_SIGN_IN_DIALOG = 1;
  private static final int REDIRECT_TO_PLUS_ONE_SITE_DIALOG = 2;
  private static final int SHOPPING_LIST_SIGN_IN_DIALOG = 3;

  /**
   * Static so the launching code can set the query and product before this activity exists; every
   * instance shares them.
   */
  static SearchQuery cachedQuery = null;
  static CachedProduct product = null;

  ProductDetailsOverviewListView overviewView;
  ProductDetailsPricesView pricesView;
  ProductDetailsLocalView localView;
  private ListView reviewsList;
  private ExpandableListView detailsList;

  CachedProduct currentProduct;

  boolean isLoading;

  /**
   * The requested +1 state, applied once the user is signed in.
   */
  private boolean plusOneEnabled;

  /**
   * Broadcast receiver for updating the state of the "+1 this" button.
   */
  private BroadcastReceiver plusOneReceiver = new ProductDetailsStateReceiver(this);
  
  /**
   * Broadcast receiver for updating current location.
   */
  private final BroadcastReceiver locationReceiver = new LocationUpdateReceiver(this);

  /**
   * Click listener for the details list.
   */
  private ExpandableListView.OnChildClickListener childClickListener =
      new ProductDetailsChildClickListener(this);

  /**
   * After sign-in for +1 the stored request is sent; after sign-in for the shopping list the
   * product is cached and updated. On a failed sign-in the +1 state is rolled back in both flows.
   */
  @Override
  public final void onActivityResult(final int requestCode, final int resultCode, Intent data) {
    if (requestCode == ACCOUNT_PICKER_AUTHED_ACTIVITY) {
      if (resultCode == RESULT_OK) {
        // Uses the +1 state recorded in setPlusOne before the sign-in dialog was shown.
        new PlusOneTask(this, product, plusOneEnabled).execute();
      } else {
        Toast.makeText(this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
        // Reset the plus one state as the user was not logged in.
        refreshProduct(product, false);
      }
    } else if (requestCode == GAIA_PICKER_AUTHED_ACTIVITY) {
      if (resultCode == RESULT_OK) {
        // Added to the cache before the update task runs.
        CacheManager.getInstance(this).addItem(product);
        new ProductUpdateTask(this, this, product, true).execute();
      } else {
        Toast.makeText(this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
        // Reset the plus one state as the user was not logged in.
        resetPlusOneAndReload();
      }
    }
  }
  
  /**
   * Only the shopping list dialog has listeners for cancel and the negative button; the other two
   * just close.
   */
  @Override
  protected final Dialog onCreateDialog(final int id) {
    if (id == PLUS_ONE_SIGN_IN_DIALOG) {
      return new AlertDialog.Builder(this)
          .setMessage(R.string.product_details_plus_one_sign_in_to_save_message)
          .setCancelable(true)
          .setPositiveButton(R.string.authentication_sign_in_button,
              new AccountPickerClickListener(this))
          .setNegativeButton(R.string.button_cancel, null)
          .setOnCancelListener(null)
          .create();

    } else if (id == REDIRECT_TO_PLUS_ONE_SITE_DIALOG) {
      return new AlertDialog.Builder(this)
          .setMessage(R.string.redirect_user_to_enable_plusone_site)
          .setCancelable(true)
          .setPositiveButton(android.R.string.yes, new OpenUrlClickListener(this))
          .setNegativeButton(R.string.button_cancel, null)
          .setOnCancelListener(null)
          .create();

    } else if (id == SHOPPING_LIST_SIGN_IN_DIALOG) {
      return new AlertDialog.Builder(this)
          .setMessage(R.string.product_details_shopping_list_sign_in_to_save_message)
          .setCancelable(true)
          .setPositiveButton(R.string.authentication_sign_in_button,
              new AccountPickerRetryClickListener(this))
          .setNegativeButton(R.string.button_cancel, new DialogOkClickListener(this))
          .setOnCancelListener(new DialogCancelListener(this))
          .create();
    }
    return null;
  }

  /**
   * Unstars the static product and asks for a full refresh, which the loading flag skips if a
   * refresh is already running.
   */
  final void resetPlusOneAndReload() {
    product.setStarred(false);
    refreshProduct(product, false);
  }

  /**
   * Nothing happens when the requested state matches the product's current one. Otherwise the
   * state is saved first so it survives the sign-in round trip through onActivityResult.
   */
  public final void setPlusOne(final boolean active) {
    if (product.getProduct().getActive() != active) {
      plusOneEnabled = active;
      if (!UserAccountManager.getInstance(this).isSignedIn()) {
        showDialog(PLUS_ONE_SIGN_IN_DIALOG);
      } else {
        new PlusOneTask(this, product, plusOneEnabled).execute();
      }
    }
  }

  /**
   * Accepts only a query holding exactly one product, and makes that product the one shown.
   */
  public static void setCachedQuery(final SearchQuery cachedQuery) {
    // The null check comes first so the later calls never run on null.
    if (cachedQuery == null || !cachedQuery.hasProducts() || cachedQuery.getProductCount() != 1) {
      throw new IllegalArgumentException("Missing or invalid CachedQuery.");
    }
    ProductDetailsActivity.cachedQuery = cachedQuery;
    product = cachedQuery.getProduct(0);
  }

  /**
   * Sets the query and the product that this activity shows.
   */
  public static void setCachedQueryAndProduct(
      final SearchQuery cachedQuery, final CachedProduct cachedProduct) {
    // Here the product is passed in, so the query may hold any number of products.
    if (cachedQuery == null || cachedProduct == null) {
      throw new IllegalArgumentException("Missing or invalid CachedQuery.");
    }
    ProductDetailsActivity.cachedQuery = cachedQuery;
    product = cachedProduct;
  }


  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    // Without a query set through the static setters there is nothing to show, so the activity
    // closes at once.
    super.onCreate(savedInstanceState);

    if (cachedQuery == null) {
      finish();
      return;
    }

    // Tab order sets the indices used elsewhere: 0 overview, 1 prices, 2 local, 3 reviews, 4
    // details.
    addTab(R.layout.product_details_overview_list_view,
        R.string.product_details_overview_tab_name, R.drawable.overview_button);
    addTab(R.layout.product_details_prices, R.string.product_details_prices_tab_name,
        R.drawable.prices_button);
    addTab(R.layout.product_details_local, R.string.product_details_local_tab_name,
        R.drawable.local_button);
    addTab(R.layout.product_details_reviews, R.string.product_details_reviews_tab_name,
        R.drawable.reviews_button);
    addTab(R.layout.product_details_details, R.string.product_details_details_tab_name,
        R.drawable.details_button);

    overviewView = (ProductDetailsOverviewListView)
        findViewById(R.id.product_details_overview_list_view);

    pricesView = (ProductDetailsPricesView) findViewById(R.id.product_details_prices);
    pricesView.setActivity(this);

    localView = (ProductDetailsLocalView) findViewById(R.id.product_details_local);
    localView.setActivity(this);

    reviewsList = (ListView) findViewById(R.id.product_details_reviews);

    detailsList = (ExpandableListView) findViewById(R.id.product_details_details);
    detailsList.setOnChildClickListener(childClickListener);

    isLoading = false;

    // If there was a previous instance, recover the product from its state.
    CachedProduct savedState = (CachedProduct) getLastNonConfigurationInstance();
    // After a configuration change the retained product is used in place of the static one.
    if (savedState == null) {
      savedState = product;
    }

    showProduct(savedState);

    // Refresh the product if it is stale.
    if (savedState.isStale()) {
      refreshProduct(savedState, false);
    }
  }

  @Override
  protected final void onResume() {
    super.onResume();
    // Register to receive the location if it is updated.
    registerReceiver(locationReceiver,
        new IntentFilter("com.google.android.apps.shopper.LOCATION_UPDATED"));

    // The +1 receiver is registered only when this flag is set, and onPause checks the same flag
    // before unregistering.
    if (GoogleDomains.notJapan) {
      // Register to receive state changes for the +1 buttons.
      registerReceiver(plusOneReceiver,
          new IntentFilter("com.google.android.apps.shopper.PLUS_ONE"));
    }

    localView.updateContents();
  }

  @Override
  protected final void onPause() {
    super.onPause();
    // Throwables from unregistering are swallowed, so a receiver that was never registered does
    // not break onPause.
    try {
      // Stop receiving the location events once the activity is not visible.
      unregisterReceiver(locationReceiver);

      // Stop receiving plus one state changes.
      if (GoogleDomains.notJapan) {
        unregisterReceiver(plusOneReceiver);
      }
    } catch (final Throwable t) {
      // Ignore.
    }
  }
  
  @Override
  public final Object onRetainNonConfigurationInstance() {
    return currentProduct;
  }

  @Override
  public final void onTabChanged(final int tabIndex) {
    // The +1 header button is active only on the overview tab, and its selection mirrors the
    // product's active state.
    if (GoogleDomains.notJapan && hasTitleBar()) {
      if (tabIndex == 0) {
        getTitleBar().setButtonActive(R.drawable.btn_plusone,
            new Intent("com.google.android.apps.shopper.PLUS_ONE"));
        getTitleBar().setButtonSelected(product.getProduct().getActive());
      } else {
        getTitleBar().setButtonInactive();
      }
    }
    switch (tabIndex) {
      case 0:
        Analytics.trackItem(AnalyticsScreen.PRODUCT_DETAILS_OVERVIEW);
        break;
      case 1:
        Analytics.trackItem(AnalyticsScreen.PRODUCT_DETAILS_PRICES);
        break;
      case 2:
        Analytics.trackItem(AnalyticsScreen.PRODUCT_DETAILS_LOCAL);
        // The local tab updates its contents every time it is selected.
        localView.updateContents();
        break;
      case 3:
        Analytics.trackItem(AnalyticsScreen.PRODUCT_DETAILS_REVIEWS);
        break;
      case 4:
        Analytics.trackItem(AnalyticsScreen.PRODUCT_DETAILS_DETAILS);
        break;
    }
  }

  /**
   * Get the product associated with this activity.
   */
  public final CachedProduct getCurrentProduct() {
    return currentProduct;
  }
  
  /**
   * Shows the given product's details in the information panel. The details
   * of the given product are only filled in, not retrieved.
   */
  final void showProduct(final CachedProduct product) {
    // A null product leaves the current display unchanged.
    if (product != null) {
      currentProduct = product;

      overviewView.setProduct(currentProduct);

      pricesView.setProduct(currentProduct);

      localView.setProduct(currentProduct);

      final Negotiation productProto = currentProduct.getProduct();

      final boolean hasReviews =
          productProto.hasConfig() && productProto.getConfig().getCount() > 0;
      // Tab 3 holds reviews and is enabled only when the config has at least one review.
      setTabEnabled(3, hasReviews);

      final boolean hasDetails =
          productProto.hasHash() || productProto.getSourcesCount() > 0;
      // Tab 4 holds details and is enabled when there is a hash or at least one source.
      setTabEnabled(4, hasDetails);

      // Disable these populated lists if they are unused.
      reviewsList.setAdapter(hasReviews
          ? new ProductDetailsReviewsAdapter(
              this, productProto.getConfig().getRecordsList())
          : null);

      this.detailsList.setAdapter(hasDetails
          ? new ProductDetailsAdapter(this, product)
          : null);
      // The first group is expanded when sources exist.
      if (productProto.getSourcesCount() > 0) {
        this.detailsList.expandGroup(0);
      }
    }
  }

  /**
   * Refresh the CachedProduct associated with this activity in the background.
   */
  final void refreshProduct(final CachedProduct product, final boolean plusOneOnly) {
    // If the user isn't already loading product data.
    if (!isLoading) {
      // The flag stops overlapping loads; refresh and offer loads share it, so a call made while
      // one runs is dropped. Tab 2 (local) is disabled during the refresh.
      isLoading = true;

      overviewView.showProgressBar(true);
      setTabEnabled(2, false);

      new ProductDetailsRefreshTask(
          this, product, plusOneOnly).execute();
    }
  }

  /**
   * Load online offers for the product.
   */
  public final void loadOnlineOffers(final CachedProduct product, final int start, final int max) {
    // If the user isn't already loading product data.
    if (!isLoading) {
      // The page size is fixed at 10; the max argument is not used.
      isLoading = true;

      new ProductDetailsLoadTask(this, product, QueryType.ONLINE_OFFER_CATALOG_ID, start,
          10).execute();
    }
  }

  /**
   * Load local store offers.
   */
  public final void loadLocalStores(final CachedProduct product, final int start, final int max) {
    // If the user isn't already loading product data.
    if (!isLoading) {
      isLoading = true;

      // Catalog products are looked up by catalog id, others by offer id.
      final QueryType type = (product.getType() == OfferType2.CATALOG)
          ? QueryType.LOCAL_STORE_CATALOG_ID
          : QueryType.LOCAL_STORE_OFFER_ID;
      new ProductDetailsLoadTask(this, product, type, start,
          10).execute();
    }
  }

  /**
   * Shares the product displayed in the information panel by sending
   * an Intent with the product summary to any available application.
   */
  public final void shareProduct() {
    // The shared text is the product name, a newline, then the product URL.
    final StringBuilder sb = new StringBuilder(1024);

    sb.append(currentProduct.getName());
    sb.append('\n');
    sb.append(ErrorNotifier.productUrl(currentProduct.getDisplayName(this),
        currentProduct.getType() == OfferType2.CATALOG,
        currentProduct.getId(), currentProduct.getName()));

    final Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT,
        getString(R.string.product_details_share_subject));
    intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
    startActivity(Intent.createChooser(intent,
        getString(R.string.product_details_share_prompt)));
  }

  /**
   * Perform an asynchronous request to update the +1 state of the product.
   */
  final void updatePlusOne(final CachedProduct product, final boolean refetchOnFailure) {
    new ProductUpdateTask(this, this, product, refetchOnFailure).execute();
  }
}
