package com.google.android.apps.shopper.product;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.util.LoadState;

import java.io.IOException;

import unnamed.LocalSortType;
import unnamed.LocalStoreList;

/**
 * Loads the first page of the stores near the user that sell the product, in the fragment's
 * order, in place of those it shows.
 */
class LocalStoresLoadTask extends AsyncTask<Void, Void, LocalStoreList> {
  final LocalStoresListFragment fragment;
  private final LocalSortType sort;
  private final LocalStoreList soFar;

  LocalStoresLoadTask(LocalStoresListFragment fragment, byte unused) {
    this(fragment, new LocalStoreList());
  }

  LocalStoresLoadTask(LocalStoresListFragment fragment, LocalStoreList soFar) {
    this.fragment = fragment;
    this.sort = fragment.sortType;
    this.soFar = soFar;
  }

  @Override
  protected void onPreExecute() {
    fragment.adapter.setStores(fragment.productData, LoadState.LOADING);
  }

  @Override
  protected LocalStoreList doInBackground(Void... params) {
    try {
      return ShopperApplication.getInstance().getProductStore()
          .loadLocalStores(fragment.product, sort, soFar, 10);
    } catch (IOException e) {
      Log.w("LocalStoresLoadTask", "Can't load the stores of " + fragment.productTitle, e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(LocalStoreList stores) {
    done();
    // The order was changed while this page loaded: the first page is loaded in the new order.
    if (sort != fragment.sortType) {
      if (fragment.loadTask == null) {
        fragment.loadTask = new LocalStoresLoadTask(fragment, (byte) 0);
        fragment.loadTask.execute();
      }
      return;
    }
    if (stores != null) {
      fragment.productData = stores;
      fragment.adapter.setStores(stores, LoadState.READY);
    } else {
      fragment.adapter.setStores(fragment.productData, LoadState.ERROR);
    }
    if (fragment.emptyView != null) {
      fragment.emptyView.setVisibility(
          fragment.productData.getStores().isEmpty() ? View.VISIBLE : View.GONE);
    }
  }

  void done() {
    fragment.loadTask = null;
  }
}
