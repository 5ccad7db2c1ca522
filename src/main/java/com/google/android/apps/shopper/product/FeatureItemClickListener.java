/*
 * On a tap on a feature row, starts a search through the fragment for that feature's value, with
 * its name passed along.
 */
package com.google.android.apps.shopper.product;

import android.view.View;
import android.widget.AdapterView;

import unnamed.Specification;

/**
 * Searches for products with the value of a tapped feature.
 */
final class FeatureItemClickListener implements AdapterView.OnItemClickListener {
  private final ProductDetailsFragment fragment;

  FeatureItemClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The row comes from the adapter, which for the features list holds Specification items, so
    // this cast holds there.
    Specification feature = (Specification) parent.getItemAtPosition(position);
    ProductDetailsFragment.searchFor(fragment, feature.getValue(), feature.getName());
  }
}
