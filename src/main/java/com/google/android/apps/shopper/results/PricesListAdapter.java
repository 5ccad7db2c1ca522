/*
 * List adapter for online offers. It shows each loaded offer as a row and, when the total reported
 * by getPriority exceeds the loaded count, adds one pagination row at the end whose load state it
 * holds. setState changes that state without refreshing the list, while setData swaps in new data,
 * applies the state and invalidates the list.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.PaginationListItem;

import unnamed.Listing;
import unnamed.Negotiation;

public final class PricesListAdapter extends BaseAdapter {
  private Context context;
  private Negotiation items;
  private LoadState state;

  public PricesListAdapter(Context context, Negotiation items) {
    this.context = context;
    this.items = items;
    this.state = LoadState.READY;
  }

  @Override
  public final int getCount() {
    int count = items.getEntriesCount();
    // Example: 10 loaded offers with a priority of 30 give 11 rows, the last being the pagination
    // row; a priority of 10 or less gives exactly 10.
    return items.getPriority() > count ? count + 1 : count;
  }

  @Override
  public final Object getItem(int position) {
    // Returns null for the pagination row; getView picks the row type by position, not by this
    // value.
    return position < items.getEntriesCount() ? items.getEntries(position) : null;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view;
    if (position < items.getEntriesCount()) {
      ProductDetailsPricesListItem item;
      // A recycled view is reused only when it has the matching row type, because offer rows and
      // pagination rows share the list.
      if (convertView != null && convertView instanceof ProductDetailsPricesListItem) {
        item = (ProductDetailsPricesListItem) convertView;
        view = item;
      } else {
        View rowView = LayoutInflater.from(context).
            inflate(R.layout.product_details_prices_list_item, parent, false);
        item = (ProductDetailsPricesListItem) rowView;
        view = item;
      }
      item.set((Listing) getItem(position));
    } else {
      PaginationListItem item;
      if (convertView != null && convertView instanceof PaginationListItem) {
        item = (PaginationListItem) convertView;
        view = item;
      } else {
        View rowView = LayoutInflater.from(context).
            inflate(R.layout.pagination_list_item, parent, false);
        item = (PaginationListItem) rowView;
        view = item;
      }
      item.setState(state);
    }
    return view;
  }

  public final void setState(LoadState state) {
    this.state = state;
  }

  public final void setData(Negotiation items, LoadState state) {
    // A null items argument keeps the current data but still applies the new state and invalidates
    // the list.
    if (items != null) {
      this.items = items;
    }
    this.state = state;
    notifyDataSetInvalidated();
  }
}
