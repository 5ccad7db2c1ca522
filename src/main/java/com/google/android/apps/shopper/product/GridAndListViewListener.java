/*
 * When the grid-and-list view reports that the user has scrolled to its end, asks the adapter to
 * show more products.
 */
package com.google.android.apps.shopper.product;

import com.google.android.apps.shopper.widget.GridAndListView;

/**
 * Shows the next page of products when the user has scrolled to the last one.
 */
final class GridAndListViewListener implements GridAndListView.Listener {
  private final ProductGridAndListFragment fragment;

  GridAndListViewListener(ProductGridAndListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolledToEnd() {
    ((ProductGridAndListAdapter) fragment.gridAndListView.getAdapter()).showMore();
  }
}
