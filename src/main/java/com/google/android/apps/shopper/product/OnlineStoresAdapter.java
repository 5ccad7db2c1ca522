package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.PaginationListItem;

import unnamed.OnlineStoreList;
import unnamed.ProductSummary;
import unnamed.StoreOffer;

/**
 * A product's online offers, and a last row (view type 4) that loads more of them while there
 * are more, or shows that they are loading.
 */
final class OnlineStoresAdapter extends BaseAdapter {
  private final Context context;
  private final ProductSummary summary;
  private OnlineStoreList stores;
  private LoadState state = LoadState.READY;

  OnlineStoresAdapter(Context context, OnlineStoreList stores, ProductSummary summary) {
    this.context = context;
    this.stores = stores;
    this.summary = summary;
  }

  final void setStores(OnlineStoreList stores, LoadState state) {
    this.stores = stores;
    this.state = state;
    notifyDataSetChanged();
  }

  private boolean hasMoreRow() {
    return state != LoadState.READY || stores.hasMore();
  }

  @Override
  public int getCount() {
    return stores.getStores().size() + (hasMoreRow() ? 1 : 0);
  }

  @Override
  public StoreOffer getItem(int position) {
    return position < stores.getStores().size() ? stores.getStores().get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return 5;
  }

  @Override
  public int getItemViewType(int position) {
    return position < stores.getStores().size() ? 0 : 4;
  }

  @Override
  public boolean isEnabled(int position) {
    return getItemViewType(position) == 4 && state != LoadState.LOADING;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    if (getItemViewType(position) == 4) {
      PaginationListItem more = (PaginationListItem) (convertView != null ? convertView
          : inflater.inflate(LayoutIds.pagination_list_item, parent, false));
      more.setState(state);
      return more;
    }
    OnlineStoresListItem row = (OnlineStoresListItem) (convertView != null ? convertView
        : inflater.inflate(LayoutIds.online_stores_list_item, parent, false));
    row.bind(getItem(position));
    return row;
  }
}
