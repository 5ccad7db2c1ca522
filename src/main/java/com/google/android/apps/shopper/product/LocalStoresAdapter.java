package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.PaginationListItem;

import unnamed.LocalStore;
import unnamed.LocalStoreList;

/**
 * The stores near the user that sell a product (view type 0), and a last row that loads more of
 * them while there are more, or shows that they are loading.
 */
final class LocalStoresAdapter extends BaseAdapter {
  private final Context context;
  private LocalStoreList stores;
  private LoadState state = LoadState.READY;

  LocalStoresAdapter(Context context, LocalStoreList stores) {
    this.context = context;
    this.stores = stores;
  }

  final void setStores(LocalStoreList stores, LoadState state) {
    this.stores = stores;
    this.state = state;
    notifyDataSetChanged();
  }

  final LocalStore getStore(int position) {
    return stores.getStores().get(position);
  }

  private boolean hasMoreRow() {
    return state != LoadState.READY || stores.hasMore();
  }

  @Override
  public int getCount() {
    return stores.getStores().size() + (hasMoreRow() ? 1 : 0);
  }

  @Override
  public LocalStore getItem(int position) {
    return position < stores.getStores().size() ? getStore(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    return position < stores.getStores().size() ? 0 : 1;
  }

  @Override
  public boolean isEnabled(int position) {
    return getItemViewType(position) == 0 || state != LoadState.LOADING;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    if (getItemViewType(position) == 1) {
      PaginationListItem more = (PaginationListItem) (convertView != null ? convertView
          : inflater.inflate(LayoutIds.pagination_list_item, parent, false));
      more.setState(state);
      return more;
    }
    LocalStoresListItem row = (LocalStoresListItem) (convertView != null ? convertView
        : inflater.inflate(LayoutIds.local_stores_list_item, parent, false));
    row.bind(getStore(position));
    return row;
  }
}
