/*
 * Callback for the show-all row that ends a shortened product list.
 */
package com.google.android.apps.shopper.product;

/**
 * Hears of a tap on the last row of a short list of products, the one that shows them all.
 */
interface ProductRowListener {
  void onShowAll();
}
