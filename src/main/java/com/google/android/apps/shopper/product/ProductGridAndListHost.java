/*
 * Callback that tells the host screen when the user switches the products between grid and list
 * display.
 */
package com.google.android.apps.shopper.product;

/**
 * The screen of a {@link ProductGridAndListFragment}, told when the user shows its products as a
 * grid or as a list.
 */
public interface ProductGridAndListHost {
  void onGridSelected();

  void onListSelected();
}
