/*
 * Calls CacheManager.setChecked for a product off the UI thread with the given notify flag.
 * onPostExecute ignores the returned value, and the activity argument is not stored.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.os.AsyncTask;

import unnamed.CacheManager;
import unnamed.CachedProduct;

/**
 * AsyncTask which updates the checked state of a product.
 *
 */
final class ProductUpdateTask extends AsyncTask<Object, Object, Object> {

  private CachedProduct product;
  private Context context;
  private boolean notify;

  ProductUpdateTask(ProductDetailsActivity activity, Context context,
      CachedProduct product, boolean notify) {
    this.context = context;
    this.product = product;
    this.notify = notify;
  }

  @Override
  protected Object doInBackground(Object[] arg0) {
    // The given context, not the activity, is the one used to get the CacheManager instance.
    return CacheManager.getInstance(context).setChecked(product, notify);
  }

  @Override
  protected void onPostExecute(Object arg0) {
  }
}
