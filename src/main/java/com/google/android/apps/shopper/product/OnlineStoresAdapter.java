/*
 * Feeds a product's online offers to a list through MoreRowAdapter. The offers come from the
 * current OnlineStoreList, whether more exist comes from its hasMore flag, and each offer row is
 * an inflated OnlineStoresListItem bound to its offer. Load tasks call setStores to swap in a new
 * list together with its load state.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.util.LoadState;

import java.util.List;

import unnamed.OnlineStoreList;
import unnamed.ProductSummary;
import unnamed.StoreOffer;

/**
 * A product's online offers, and a last row (view type 4) that loads more of them while there
 * are more, or shows that they are loading.
 */
final class OnlineStoresAdapter extends MoreRowAdapter<StoreOffer> {
  private final ProductSummary summary;
  private OnlineStoreList stores;

  OnlineStoresAdapter(Context context, OnlineStoreList stores, ProductSummary summary) {
    super(context, 4);
    this.stores = stores;
    this.summary = summary;
  }

  /**
   * Changes the list and the state in one step, so the rows and the state always come from the
   * same load.
   */
  final void setStores(OnlineStoreList stores, LoadState state) {
    this.stores = stores;
    setState(state);
  }

  @Override
  List<StoreOffer> getItems() {
    return stores.getStores();
  }

  @Override
  boolean hasMore() {
    return stores.hasMore();
  }

  @Override
  public boolean isEnabled(int position) {
    // Offer rows are never enabled, and the last row is disabled while a load is running.
    return getItemViewType(position) == 4 && state != LoadState.LOADING;
  }

  @Override
  View getItemView(StoreOffer offer, View convertView, ViewGroup parent) {
    // Reuses a recycled row when one is given; the cast relies on online_stores_list_item
    // inflating to an OnlineStoresListItem.
    OnlineStoresListItem row = (OnlineStoresListItem) (convertView != null ? convertView
        : LayoutInflater.from(context).inflate(LayoutIds.online_stores_list_item, parent, false));
    row.bind(offer);
    return row;
  }
}
