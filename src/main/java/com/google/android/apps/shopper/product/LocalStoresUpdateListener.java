/*
 * Watches the product store for new copies of products and, on the handler's thread, shows the
 * nearby stores of a copy that matches the product the fragment shows.
 */
package com.google.android.apps.shopper.product;

import android.os.Handler;

import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.ProductObserver;

import unnamed.ProductContainer;

/**
 * Shows the stores of a newer copy of the fragment's product when the product store loads one,
 * on the handler's thread.
 */
final class LocalStoresUpdateListener implements ProductObserver {
  private final LocalStoresListFragment fragment;
  /**
   * Used to move the update onto its thread, since the fragment's fields and adapter are touched
   * there.
   */
  private final Handler handler;

  LocalStoresUpdateListener(LocalStoresListFragment fragment, Handler handler) {
    this.fragment = fragment;
    this.handler = handler;
  }

  @Override
  public void onProductChanged(final ProductContainer product) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Read inside the runnable, so the checks use the fragment's state when the update runs
        // rather than when it was posted.
        ProductContainer shown = fragment.product;
        // Skips the update when the fragment has no product or adapter yet, while a load of its
        // own is running, or when it lists in any order but the first of sortOrders; products are
        // matched by the id of their legacy id.
        if (shown != null && fragment.adapter != null && fragment.loadTask == null
            && fragment.sortType == LocalStoresListFragment.sortOrders[0]
            && shown.getSummary().getLegacyId().getId()
                .equals(product.getSummary().getLegacyId().getId())) {
          // The fragment takes the new copy itself, so later loads use it.
          fragment.product = product;
          fragment.productData = product.getLocalStores();
          fragment.adapter.setStores(fragment.productData, LoadState.READY);
        }
      }
    });
  }
}
