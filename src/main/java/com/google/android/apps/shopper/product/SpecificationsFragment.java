/*
 * Lists a product's technical specifications through a SpecificationsAdapter, and each
 * showSpecifications call replaces the list's adapter.
 */
package com.google.android.apps.shopper.product;

import android.support.v4.app.ListFragment;

import unnamed.ProductContainer;

/**
 * Shows the technical specifications for a product.
 */
public class SpecificationsFragment extends ListFragment {
  public final void showSpecifications(ProductContainer product) {
    setListAdapter(new SpecificationsAdapter(getActivity(), product.getSpecifications()));
  }
}
