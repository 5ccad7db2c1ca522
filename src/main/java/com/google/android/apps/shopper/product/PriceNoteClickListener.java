/*
 * Opens the online stores screen for the fragment's product, sorted by ascending price, through
 * the fragment's helper.
 */
package com.google.android.apps.shopper.product;

import android.view.View;

import unnamed.OnlineSortType;

/**
 * Opens the product's online stores from its price note, the lowest price first, as the note
 * gives the lowest price.
 */
final class PriceNoteClickListener implements View.OnClickListener {
  private final ProductDetailsFragment fragment;

  PriceNoteClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.helper.start(OnlineStoresActivity.createIntentWithSort(fragment.getActivity(),
        fragment.product, OnlineSortType.PRICE_ASCENDING));
  }
}
