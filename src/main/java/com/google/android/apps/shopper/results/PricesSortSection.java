/*
 * Connects the online offers tab to sorting. It supplies the shared sort options and the
 * preference key for the stored choice, and reload fetches the first page of 10 offers from offset
 * 0.
 */
package com.google.android.apps.shopper.results;

import android.view.View;

import unnamed.SearchRequest2;
import unnamed.SortOrder;

final class PricesSortSection implements SortableSection {

  private ProductDetailsPricesView view;

  PricesSortSection(ProductDetailsPricesView view) {
    this.view = view;
  }

  @Override
  public final SortOrder[] getSortOptions() {
    return ProductDetailsPricesView.sortOptions;
  }

  @Override
  public final String getPreferenceKey() {
    return "preferences_online_offer_sort_type";
  }

  @Override
  public final void reload() {
    view.activity.loadOnlineOffers(view.activity.getCurrentProduct(), 0, 10);
  }

  @Override
  public final SearchRequest2 getSortType() {
    return null;
  }

  @Override
  public final void setSortType(SearchRequest2 sortOption) {
  }

  @Override
  public final void onClick(View v) {
    // Clicking does nothing.
  }
}
