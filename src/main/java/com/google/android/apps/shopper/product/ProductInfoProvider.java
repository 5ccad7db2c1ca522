/*
 * Gives hosted fragments their host's product, its history id and the type of screen it came from.
 */
package com.google.android.apps.shopper.product;

import unnamed.ProductContainer;
import unnamed.ScreenType;

/**
 * A screen that holds a product, for the fragments it hosts.
 */
public interface ProductInfoProvider {
  ProductContainer getProduct();

  String getHistoryId();

  ScreenType getSource();
}
