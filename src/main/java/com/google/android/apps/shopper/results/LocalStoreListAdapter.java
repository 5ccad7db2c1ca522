/*
 * List adapter for local stores. It shows each loaded store as a row and, when the total reported
 * by getRevision exceeds the loaded count, adds one pagination row at the end whose load state it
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

import unnamed.Negotiation;
import unnamed.Product;

public final class LocalStoreListAdapter extends BaseAdapter {
  private Context context;
  private Negotiation items;
  private LoadState state;

  public LocalStoreListAdapter(Context context, Negotiation items) {
    this.context = context;
    this.items = items;
    this.state = LoadState.READY;
  }

  @Override
  public final int getCount() {
    int count = items.getFeaturesCount();
    // Example: 10 loaded stores with a revision of 25 give 11 rows, the last being the pagination
    // row; a revision of 10 or less gives exactly 10.
    return items.getRevision() > count ? count + 1 : count;
  }

  @Override
  public final Object getItem(int position) {
    // Returns null for the pagination row; getView picks the row type by position, not by this
    // value.
    return position < items.getFeaturesCount() ? items.getFeatures(position) : null;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view;
    if (position < items.getFeaturesCount()) {
      ProductDetailsLocalListItem row;
      // A recycled view is reused only when it has the matching row type, because the list mixes
      // store rows and pagination rows.
      if (convertView != null && convertView instanceof ProductDetailsLocalListItem) {
        row = (ProductDetailsLocalListItem) convertView;
      } else {
        View rowView = LayoutInflater.from(context).inflate(
            R.layout.product_details_local_list_item, parent, false);
        row = (ProductDetailsLocalListItem) rowView;
      }
      row.set((Product) getItem(position));
      view = row;
    } else {
      PaginationListItem row;
      if (convertView != null && convertView instanceof PaginationListItem) {
        row = (PaginationListItem) convertView;
      } else {
        View rowView = LayoutInflater.from(context).inflate(
            R.layout.pagination_list_item, parent, false);
        row = (PaginationListItem) rowView;
      }
      row.setState(state);
      view = row;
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
