package com.google.android.apps.shopper.results;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ConnectivityMonitor;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.LoadState;

import unnamed.CachedProduct;
import unnamed.Negotiation;
import unnamed.SortOrder;
import unnamed.SearchRequest2;

/**
 * Prices list view for product details activity, with a sort control at top, and a list that shows
 * all stores that sell this product.
 */
public final class ProductDetailsPricesView extends LinearLayout {

  /**
   * Must be set with setActivity before setProduct or handlePartialProductDetails.
   */
  private ProductDetailsHeader headerView;
  ListView listView;

  private SortableSection headerCallback = new PricesSortSection(this);
  private AdapterView.OnItemClickListener itemClickListener = new PricesItemClickListener(this);

  /**
   * Sort choices offered by the header for online prices; the order is the order shown.
   */
  static final SortOrder[] sortOptions = new SortOrder[] {
      SortOrder.RELEVANCE, SortOrder.PRICE_ASCENDING, SortOrder.PRICE_DESCENDING};

  ProductDetailsActivity activity;

  public ProductDetailsPricesView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setActivity(ProductDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    headerView = (ProductDetailsHeader) findViewById(R.id.product_details_prices_header);
    headerView.setCallback(headerCallback);

    listView = (ListView) findViewById(R.id.product_details_prices_list);
    listView.setOnItemClickListener(itemClickListener);
  }

  /**
   * Updates screen based on given cached product, enabling the prices section only when there are
   * prices to show.
   */
  public void setProduct(CachedProduct cached) {
    Negotiation normResults = cached.getProduct();
    boolean hasPrices = normResults != null && normResults.getEntriesCount() > 0;
    // Section index 1 is the prices section; it is disabled whenever there are no entries.
    activity.setTabEnabled(
        1, hasPrices);
    if (hasPrices) {
      updateSortHeader(cached);
      listView.setAdapter(
          new PricesListAdapter(activity, normResults));
    } else {
      listView.setAdapter(null);
    }
  }

  public void handlePartialProductDetails(CachedProduct cached,
      boolean fromCache) {
    headerView.showProgressBar(false);
    // setProduct installs an adapter; with no prices it set a null adapter, which is handled below.
    PricesListAdapter adapter = (PricesListAdapter) listView.getAdapter();

    Negotiation pricesResults = null;
    LoadState state;
    if (cached != null && cached.getProduct() != null) {
      // Success: display
      state = LoadState.READY;
      updateSortHeader(cached);
      pricesResults = cached.getProduct();
    } else if (fromCache) {
      ErrorNotifier.showError(activity);
      return;
    } else if (ConnectivityMonitor.isOffline()) {
      state = LoadState.OFFLINE;
    } else {
      state = LoadState.ERROR;
    }

    // Set data on existing adapter, creating one if there is none yet
    if (adapter == null) {
      if (pricesResults == null) {
        return;
      }
      adapter = new PricesListAdapter(activity, pricesResults);
      listView.setAdapter(adapter);
    }
    adapter.setData(pricesResults, state);
  }

  /**
   * Shows the sort header with the current sort order, or hides it.
   */
  private void updateSortHeader(CachedProduct cached) {
    // The header shows only when priority is above 1; a value of 1 or less hides it.
    boolean hasPriceInfo = cached.getProduct().getPriority() > 1;
    if (hasPriceInfo) {
      // Use the sort type of the query metadata if there is one, otherwise the one stored in the
      // preferences.
      SortOrder sortType;
      SearchRequest2 searchRequest2 = cached.getQueryMetadata();
      if (searchRequest2 != null) {
        sortType = searchRequest2.getPrimarySort();
      } else {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        sortType = SortOrder.forNumber(
            prefs.getInt("preferences_online_offer_sort_type", SortOrder.RELEVANCE.getNumber()));
      }

      headerView.setVisibility(VISIBLE);
      headerView.setSortTypeAndMessage(
          sortType, cached.getOffersSummary(activity), false);
    } else {
      headerView.setVisibility(GONE);
    }
  }
}
