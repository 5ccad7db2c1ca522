/*
 * Reloads the fragment's product by its legacy id in the background. If that works and the
 * fragment still has an activity, it binds the fresh copy with the fragment's history id and the
 * given header price flag.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.shopper.ShopperApplication;

import java.io.IOException;

import unnamed.ProductContainer;

/**
 * After the user has signed in for an action on the product, loads the product again for the
 * account and shows it.
 */
final class ProductActionTask extends AsyncTask<Void, Void, ProductContainer> {
  private final ProductDetailsFragment fragment;
  private final Context context;
  private final ProductContainer product;
  private final boolean noHeaderPrice;

  ProductActionTask(ProductDetailsFragment fragment, Context context, ProductContainer product,
      boolean noHeaderPrice) {
    this.fragment = fragment;
    // Keeps the application context rather than the caller's, so the task holds no activity while
    // it runs; the cast in doInBackground needs this context to be the ShopperApplication.
    this.context = context.getApplicationContext();
    this.product = product;
    this.noHeaderPrice = noHeaderPrice;
  }

  @Override
  protected ProductContainer doInBackground(Void... params) {
    try {
      return ((ShopperApplication) context).getProductStore()
          .load(product.getSummary().getLegacyId());
    } catch (IOException e) {
      Log.w("ProductActionTask", "Can't load " + product.getTitle(), e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(ProductContainer loaded) {
    // A failed load, or a fragment that was detached meanwhile, leaves the screen as it was.
    if (loaded != null && fragment.getActivity() != null) {
      fragment.bindProduct(loaded, fragment.historyId, noHeaderPrice);
    }
  }
}
