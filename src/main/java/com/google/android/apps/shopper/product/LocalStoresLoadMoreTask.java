/*
 * Loads the next page of nearby stores in the fragment's current order, building on a copy of the
 * stores it shows, and clears a separate task field when done.
 */
package com.google.android.apps.shopper.product;

import unnamed.LocalStoreList;

/**
 * Loads the next page of the stores near the user, after those the fragment shows.
 */
final class LocalStoresLoadMoreTask extends LocalStoresLoadTask {
  LocalStoresLoadMoreTask(LocalStoresListFragment fragment, byte unused) {
    // The task gets a new list holding the stores shown so far, so the list the adapter shows is
    // not the one handed to the product store during the load.
    super(fragment, copy(fragment.productData));
  }

  private static LocalStoreList copy(LocalStoreList stores) {
    LocalStoreList copy = new LocalStoreList();
    copy.getStores().addAll(stores.getStores());
    return copy;
  }

  @Override
  void done() {
    fragment.detailTask = null;
  }
}
