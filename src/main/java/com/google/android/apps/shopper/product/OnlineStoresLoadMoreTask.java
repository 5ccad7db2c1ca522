/*
 * Runs the base load from a list that holds the offers already shown, so the request starts after
 * them and the next page is appended; finishing clears the fragment's detailTask.
 */
package com.google.android.apps.shopper.product;

import unnamed.OnlineStoreList;

/**
 * Loads the next page of the product's online offers, after those the fragment shows.
 */
final class OnlineStoresLoadMoreTask extends OnlineStoresLoadTask {
  OnlineStoresLoadMoreTask(OnlineStoresListFragment fragment, byte unused) {
    super(fragment, copy(fragment.productData));
  }

  private static OnlineStoreList copy(OnlineStoreList stores) {
    OnlineStoreList copy = OnlineStoreList.getDefaultInstance();
    copy.getStores().addAll(stores.getStores());
    return copy;
  }

  @Override
  void done() {
    // Overrides the base method, which clears loadTask instead.
    fragment.detailTask = null;
  }
}
