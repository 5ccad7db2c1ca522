/*
 * Connects the local store tab to sorting. It supplies the shared sort options and the preference
 * key under which a choice is stored, reloads the first page of stores, and opens location
 * selection when clicked.
 */
package com.google.android.apps.shopper.results;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.shopper.location.SelectLocationActivity;

import unnamed.SearchRequest2;
import unnamed.SortOrder;

final class LocalStoreSection implements SortableSection {

  private ProductDetailsLocalView view;

  LocalStoreSection(ProductDetailsLocalView view) {
    this.view = view;
  }

  @Override
  public final SortOrder[] getSortOptions() {
    return ProductDetailsLocalView.sortOptions;
  }

  @Override
  public final String getPreferenceKey() {
    return "preferences_local_store_sort_type";
  }

  @Override
  public final void reload() {
    // Reloading restarts at offset 0 with page size 10, the same page size the item click listener
    // uses for further pages.
    view.activity.loadLocalStores(view.activity.getCurrentProduct(), 0, 10);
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
    Intent selectLocationIntent = new Intent(view.getContext(), SelectLocationActivity.class);
    view.getContext().startActivity(selectLocationIntent);
  }
}
