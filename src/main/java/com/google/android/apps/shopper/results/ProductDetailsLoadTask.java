/*
 * Fetches one page of a product's offers in the background from CacheManager, using the shared
 * cached query. Back on the UI thread it clears the activity's loading flag and keeps the result
 * as the current product when it has details. It then passes the result to the prices view for
 * online offer queries, or to the local view for local-store queries.
 */
package com.google.android.apps.shopper.results;

import android.os.AsyncTask;

import unnamed.CacheManager;
import unnamed.CachedProduct;
import unnamed.QueryType;
import unnamed.SearchOrigin;

/**
 * AsyncTask which fetches product data and places it in the UI.
 *
 */
final class ProductDetailsLoadTask extends AsyncTask<Object, Object, Object> {

  private ProductDetailsActivity activity;
  private QueryType sourceType;
  private CachedProduct product;
  private int startIndex;
  private int pageSize;

  @Override
  protected Object doInBackground(Object[] arg0) {
    return CacheManager.getInstance(activity).fetchItemPage(ProductDetailsActivity.cachedQuery,
        product, SearchOrigin.PRODUCT_DETAILS, sourceType, startIndex, pageSize);
  }

  @Override
  protected void onPostExecute(Object arg0) {
    CachedProduct result = (CachedProduct) arg0;
    activity.isLoading = false;
    // A null or detail-less result does not replace the current product but is still passed on to
    // the view below.
    if (result != null && result.getProduct() != null) {
      activity.currentProduct = result;
    }
    // Only the first page shows a spinner: startIndex 0 passes true, while a later page such as
    // startIndex 10 passes false.
    boolean withSpinner = (startIndex == 0);
    // For any other source type, no view is updated.
    if (sourceType == QueryType.ONLINE_OFFER_CATALOG_ID) {
      activity.pricesView.handlePartialProductDetails(result, withSpinner);
    } else if (sourceType == QueryType.LOCAL_STORE_CATALOG_ID
        || sourceType == QueryType.LOCAL_STORE_OFFER_ID) {
      activity.localView.handlePartialProductDetails(result, withSpinner);
    }
  }

  public ProductDetailsLoadTask(ProductDetailsActivity activity, CachedProduct product,
      QueryType sourceType, int startIndex, int pageSize) {
    this.activity = activity;
    this.product = product;
    this.sourceType = sourceType;
    this.startIndex = startIndex;
    this.pageSize = pageSize;
  }
}
