/*
 * Refreshes a product through CacheManager.updateItem using the shared cached query, then restores
 * the UI. It clears the loading state, hides the progress bar, enables tab 2 again and shows the
 * refreshed product when it came back with details.
 */
package com.google.android.apps.shopper.results;

import android.os.AsyncTask;

import com.google.android.apps.shopper.util.ErrorNotifier;
import unnamed.CacheManager;
import unnamed.CacheStatus;
import unnamed.CachedProduct;
import unnamed.SearchOrigin;

/**
 * AsyncTask which refreshes the specified product.
 *
 */
final class ProductDetailsRefreshTask extends AsyncTask<Object, Object, Object> {

  private ProductDetailsActivity activity;
  private CachedProduct product;
  private boolean forceReload;

  @Override
  protected Object doInBackground(Object[] arg0) {
    return CacheManager.getInstance(activity).updateItem(ProductDetailsActivity.cachedQuery, product,
        SearchOrigin.PRODUCT_DETAILS, forceReload);
  }

  @Override
  protected void onPostExecute(Object arg0) {
    CachedProduct refreshedProduct = (CachedProduct) arg0;
    activity.isLoading = false;
    activity.overviewView.showProgressBar(false);
    activity.setTabEnabled(2, true);
    if (refreshedProduct != null && refreshedProduct.getProduct() != null) {
      activity.showProduct(refreshedProduct);
    }
    // A non-forced refresh that returned nothing, or stale data, falls back to refreshProduct with
    // true as its second argument.
    if (!forceReload && (refreshedProduct == null || refreshedProduct.isStale())) {
      activity.refreshProduct(product, true);
    }
    // The error notice appears only for a forced reload that returned nothing while the cached
    // product's status is not COMPLETE.
    if (forceReload && refreshedProduct == null && product.getStatus() != CacheStatus.COMPLETE) {
      ErrorNotifier.notifyError(activity);
    }
  }

  public ProductDetailsRefreshTask(ProductDetailsActivity activity, CachedProduct product, boolean forceReload) {
    this.activity = activity;
    this.product = product;
    this.forceReload = forceReload;
  }
}
