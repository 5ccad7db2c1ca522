/*
 * Local stores section of the product details screen: a sort header, a store list, a no-results
 * view and a location error view, whose visibility refreshLocalResults decides. setProduct and
 * updateContents both go through refreshLocalResults. updateContents also asks the activity to
 * reload stores when the device has moved significantly from where the cached results were
 * fetched. handlePartialProductDetails takes the outcome of a load, stops the header progress bar
 * and pushes data or an error state into the list adapter. setActivity must run before these
 * methods, since they dereference the activity field.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.location.LocationErrorView;
import com.google.android.apps.shopper.util.ConnectivityMonitor;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.LocationMonitor;

import unnamed.CachedProduct;
import unnamed.Negotiation;
import unnamed.SortOrder;
import unnamed.SearchRequest2;

public final class ProductDetailsLocalView extends LinearLayout {

  private ProductDetailsHeader headerView;
  ListView listView;
  private View noResultsView;
  private LocationErrorView locationErrorView;

  private SortableSection headerCallback = new LocalStoreSection(this);
  private AdapterView.OnItemClickListener itemClickListener = new LocalStoreItemClickListener(this);

  /**
   * Sort orders offered for local stores: distance first, then price ascending and descending.
   */
  static final SortOrder[] sortOptions = new SortOrder[] {
      SortOrder.DISTANCE, SortOrder.PRICE_ASCENDING, SortOrder.PRICE_DESCENDING};

  /**
   * Set by setActivity; null until then, and the update and refresh paths dereference it.
   */
  ProductDetailsActivity activity;

  public ProductDetailsLocalView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setActivity(ProductDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    headerView =
        (ProductDetailsHeader) findViewById(R.id.product_details_local_header);
    headerView.setCallback(headerCallback);

    listView =
        (ListView) findViewById(R.id.product_details_local_list);
    listView.setOnItemClickListener(itemClickListener);

    noResultsView = findViewById(R.id.no_results);
    locationErrorView =
        (LocationErrorView) findViewById(R.id.location_error);
  }

  public void setProduct(CachedProduct cached) {
    refreshLocalResults(cached);
  }

  /**
   * Reads the current product from the activity, so it needs a non-null product there, because
   * refreshLocalResults dereferences it.
   */
  public void updateContents() {
    CachedProduct cached = activity.getCurrentProduct();
    boolean haveLocation = refreshLocalResults(cached);

    // No reload is attempted without a location; the location error view is already showing in
    // that case.
    if (haveLocation) {
      // Reload the stores only when the location differs from the one the
      // cached results were fetched for.
      SearchRequest2 searchRequest2 = cached.getQueryMetadata();
      // Stays null when the query metadata has no location, and is passed to hasMovedSignificantly
      // as is.
      Location previousLocation = null;
      if (searchRequest2 != null && searchRequest2.hasLocation()) {
        previousLocation = LocationMonitor.toLocation(
            searchRequest2.getLocation());
      }
      LocationMonitor monitor =
          LocationMonitor.getInstance(getContext());
      if (monitor.hasMovedSignificantly(previousLocation)) {
        // The progress bar turned on here stays on until handlePartialProductDetails turns it off.
        headerView.showProgressBar(true);
        activity.loadLocalStores(
            cached, 0, 10);
      }
    }
  }

  /**
   * Handles a finished store load: success refreshes the views and feeds the adapter, while
   * failure shows an error or puts the adapter into an offline or error state.
   */
  public void handlePartialProductDetails(CachedProduct cached,
      boolean fromCache) {
    headerView.showProgressBar(false);

    // Read before refreshLocalResults runs below, so it reflects the adapter from before this
    // update.
    LocalStoreListAdapter adapter = (LocalStoreListAdapter) listView.getAdapter();

    Negotiation localResults = null;
    LoadState state;
    if (cached != null && cached.getProduct() != null) {
      state = LoadState.READY;
      refreshLocalResults(cached);
      // If no adapter existed, a new one built from the product already holds the data, so it
      // returns without setData. Any adapter that refreshLocalResults just installed is replaced
      // by this one.
      if (adapter == null) {
        listView.setAdapter(
            new LocalStoreListAdapter(activity, cached.getProduct()));
        return;
      }
      localResults = cached.getProduct();
    } else if (fromCache || adapter == null) {
      ErrorNotifier.showError(activity);
      return;
    } else if (ConnectivityMonitor.isOffline()) {
      state = LoadState.OFFLINE;
    } else {
      state = LoadState.ERROR;
    }

    // Set data on existing adapter
    adapter.setData(localResults, state);
  }

  /**
   * Updates screen based on given product.
   *
   * @return true if we have a location to display (in which case, the results
   * have also been updated), false otherwise.
   */
  private boolean refreshLocalResults(CachedProduct cached) {
    // cached must be non-null; its product may be null, which counts as no results.
    Negotiation localResults = cached.getProduct();

    // Use the sort type of the query metadata if there is one, otherwise the
    // one stored in the preferences.
    SortOrder sortType;
    SearchRequest2 searchRequest2 = cached.getQueryMetadata();

    if (searchRequest2 != null) {
      sortType = searchRequest2.getSecondarySort();
    } else {
      SharedPreferences prefs =
          PreferenceManager.getDefaultSharedPreferences(activity);
      // Falls back to distance sorting when the preference has never been stored.
      sortType = SortOrder.forNumber(prefs.getInt("preferences_local_store_sort_type",
          SortOrder.DISTANCE.getNumber()));
    }

    Location location;
    // The query's own location is used only while a location is available at all; otherwise the
    // monitor's current location is used, which may be null.
    if (searchRequest2 != null && searchRequest2.hasLocation()
        && LocationMonitor.getInstance(getContext()).isLocationAvailable()) {
      // Use the location the query was made for.
      location = LocationMonitor.toLocation(searchRequest2.getLocation());
    } else {
      // Otherwise use the current location.
      location = LocationMonitor.getInstance(getContext()).getLocation();
    }

    // Needs at least two features. For example, one store gives false and three give true.
    boolean hasOrganicResults =
        localResults != null && localResults.getFeaturesCount() > 1;
    headerView.setSortTypeAndLocation(
        sortType, location, hasOrganicResults);

    boolean haveLocation;
    // Visibility hinges on whether any location is available, not on which location was picked
    // above.
    if (LocationMonitor.getInstance(getContext()).isLocationAvailable()) {
      headerView.setVisibility(VISIBLE);
      locationErrorView.setVisibility(GONE);
      haveLocation = true;

      // Look for results
      if (localResults == null || localResults.getFeaturesCount() <= 0) {
        listView.setVisibility(GONE);
        noResultsView.setVisibility(VISIBLE);
        listView.setAdapter(null);
      } else {
        listView.setVisibility(VISIBLE);
        noResultsView.setVisibility(GONE);
        // An existing adapter is kept as is; new data reaches it through setData in
        // handlePartialProductDetails.
        if (listView.getAdapter() == null) {
          listView.setAdapter(
              new LocalStoreListAdapter(activity, localResults));
        }
      }
    } else {
      // Error message if no location
      listView.setVisibility(GONE);
      noResultsView.setVisibility(GONE);
      locationErrorView.setVisibility(VISIBLE);
      // Gives the error view the chance to refresh its location text.
      locationErrorView.updateLocation();
      haveLocation = false;
    }

    // Callers use this to decide whether a store reload makes sense.
    return haveLocation;
  }
}
