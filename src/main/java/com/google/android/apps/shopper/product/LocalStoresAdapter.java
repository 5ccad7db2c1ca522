/*
 * Lists a product's nearby stores, one LocalStoresListItem per store, through MoreRowAdapter,
 * whose extra last row uses view type 1.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.util.LoadState;

import java.util.List;

import unnamed.LocalStore;
import unnamed.LocalStoreList;

/**
 * The stores near the user that sell a product (view type 0), and a last row that loads more of
 * them while there are more, or shows that they are loading.
 */
final class LocalStoresAdapter extends MoreRowAdapter<LocalStore> {
  /**
   * Replaced as a whole by setStores, not changed in place.
   */
  private LocalStoreList stores;

  LocalStoresAdapter(Context context, LocalStoreList stores) {
    super(context, 1);
    this.stores = stores;
  }

  final void setStores(LocalStoreList stores, LoadState state) {
    this.stores = stores;
    // setState also tells the list that the data changed, so the new list and the last row are
    // shown together.
    setState(state);
  }

  final LocalStore getStore(int position) {
    // Uses store positions only; unlike getItem, it throws for the position of the last row.
    return stores.getStores().get(position);
  }

  @Override
  List<LocalStore> getItems() {
    return stores.getStores();
  }

  @Override
  boolean hasMore() {
    return stores.hasMore();
  }

  @Override
  public boolean isEnabled(int position) {
    // Store rows can always be tapped; the last row can be tapped only when no load is running,
    // that is when it offers more stores or shows an error.
    return getItemViewType(position) == 0 || state != LoadState.LOADING;
  }

  @Override
  View getItemView(LocalStore store, View convertView, ViewGroup parent) {
    // A recycled row of view type 0 is always a store row, so the cast holds.
    LocalStoresListItem row = (LocalStoresListItem) (convertView != null ? convertView
        : LayoutInflater.from(context).inflate(LayoutIds.local_stores_list_item, parent, false));
    row.bind(store);
    return row;
  }
}
