/*
 * Product store observer that forwards each loaded product to its activity, through the activity's
 * handler.
 */
package com.google.android.apps.shopper.product;

import com.google.android.apps.shopper.util.ProductObserver;

import unnamed.ProductContainer;

/**
 * Shows a newer copy of the product that a {@link ProductInformationActivity} shows, when the
 * product store loads one (the screens it opens load the product again for more rows).
 */
final class ProductInformationObserver implements ProductObserver {
  private final ProductInformationActivity activity;

  ProductInformationObserver(ProductInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProductChanged(final ProductContainer product) {
    // The store calls observers on the thread that loaded the product, often a background task, so
    // the update is posted to the activity's handler.
    activity.handler.post(new Runnable() {
      @Override
      public void run() {
        activity.onProductChanged(product);
      }
    });
  }
}
