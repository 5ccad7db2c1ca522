/*
 * Value that ProductLoader hands to its callbacks: a product or null, and a syncing flag that is
 * true while a fresher load is still running.
 */
package com.google.android.apps.shopper.product;

import unnamed.ProductContainer;

/**
 * What a {@link ProductLoader} delivers: the product, or null when it couldn't be loaded, and
 * whether a newer copy is still being loaded.
 */
public final class ProductLoadResult {
  public final ProductContainer product;
  public final boolean syncing;

  ProductLoadResult(ProductContainer product, boolean syncing) {
    this.product = product;
    this.syncing = syncing;
  }
}
