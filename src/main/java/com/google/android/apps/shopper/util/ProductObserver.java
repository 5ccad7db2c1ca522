/*
 * Single-method callback that receives a product's container after it is reloaded.
 */
package com.google.android.apps.shopper.util;

import unnamed.ProductContainer;

/**
 * Hears of a product the product store has loaded anew.
 */
public interface ProductObserver {
  void onProductChanged(ProductContainer product);
}
