/*
 * Runs in the background to fill in the nearby stores of the details fragment's product when the
 * product counts such stores but has none loaded: it fetches the first page, sorted by distance,
 * into the product's own store list.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.shopper.ShopperApplication;

import java.io.IOException;

import unnamed.LocalSortType;
import unnamed.ProductContainer;

/**
 * Loads the first stores near the user of a product that counts such stores but came without
 * them (a product known from a list), so that its nearby stores are at hand.
 */
final class LoadExtrasTask extends AsyncTask<Void, Void, Void> {
  private final ProductDetailsFragment fragment;
  private final Context context;
  private final ProductContainer product;

  LoadExtrasTask(ProductDetailsFragment fragment, Context context) {
    this.fragment = fragment;
    // The application context is kept rather than the activity, so the task does not hold the
    // activity while it runs, and the cast to ShopperApplication below holds.
    this.context = context.getApplicationContext();
    // The product is taken when the task is made, so a later change to the fragment's product does
    // not affect this load.
    this.product = fragment.product;
  }

  @Override
  protected Void doInBackground(Void... params) {
    // Loads only in the case where the list is empty but the total is above zero; an empty list
    // with a total of zero means there is nothing to fetch.
    if (product.getLocalStores().getStores().isEmpty()
        && product.getLocalStores().getTotalCount() > 0) {
      try {
        ((ShopperApplication) context).getProductStore().loadLocalStores(product,
            LocalSortType.LOCAL_DISTANCE, product.getLocalStores(), 10);
      } catch (IOException e) {
        // A failed load is only logged, and the product keeps its empty list.
        Log.w("LoadExtrasTask", "Can't load the stores of " + product.getTitle(), e);
      }
    }
    return null;
  }
}
