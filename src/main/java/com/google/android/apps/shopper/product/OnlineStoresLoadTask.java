/*
 * Loads a page of a product's online offers off the main thread and hands it to the fragment's
 * adapter, marked LOADING before the request and READY or ERROR after it. The task keeps the sort
 * order it was built with. The fragment's loadTask field holds the running task, and onPostExecute
 * clears it before checking whether the fragment's order changed meanwhile, in which case it
 * starts a fresh first-page load in the new order.
 */
package com.google.android.apps.shopper.product;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.util.LoadState;

import java.io.IOException;

import unnamed.OnlineSortType;
import unnamed.OnlineStoreList;

/**
 * Loads the first page of the product's online offers in the fragment's order, in place of those
 * it shows.
 */
class OnlineStoresLoadTask extends AsyncTask<Void, Void, OnlineStoreList> {
  final OnlineStoresListFragment fragment;
  private final OnlineSortType sort;
  private final OnlineStoreList soFar;

  /**
   * The byte argument only selects this constructor, which starts from the empty default list, so
   * the load brings back the first page.
   */
  OnlineStoresLoadTask(OnlineStoresListFragment fragment, byte unused) {
    this(fragment, OnlineStoreList.getDefaultInstance());
  }

  OnlineStoresLoadTask(OnlineStoresListFragment fragment, OnlineStoreList soFar) {
    this.fragment = fragment;
    // Captured now so onPostExecute can tell whether the fragment's order changed while this page
    // was loading.
    this.sort = fragment.sortType;
    this.soFar = soFar;
  }

  @Override
  protected void onPreExecute() {
    fragment.adapter.setStores(fragment.productData, LoadState.LOADING);
  }

  @Override
  protected OnlineStoreList doInBackground(Void... params) {
    try {
      return ShopperApplication.getInstance().getProductStore()
          .loadOnlineStores(fragment.product, sort, soFar, 10);
    } catch (IOException e) {
      Log.w("OnlineStoresLoadTask", "Can't load the offers of " + fragment.productTitle, e);
      // A null result makes onPostExecute keep the offers already shown and mark them ERROR.
      return null;
    }
  }

  @Override
  protected void onPostExecute(OnlineStoreList stores) {
    // Cleared first so the check below finds no running task and can start the reload in the new
    // order.
    done();
    // The order was changed while this page loaded: the first page is loaded in the new order.
    if (sort != fragment.sortType) {
      // A task set on the fragment in the meantime is left to run instead of being doubled.
      if (fragment.loadTask == null) {
        fragment.loadTask = new OnlineStoresLoadTask(fragment, (byte) 0);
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
    // The empty view goes by the kept list: the new page on success, or the old one on error.
    fragment.emptyView.setVisibility(
        fragment.productData.getStores().isEmpty() ? android.view.View.VISIBLE
            : android.view.View.GONE);
  }

  void done() {
    fragment.loadTask = null;
  }
}
