/*
 * Base for lists that show the items loaded so far, one row each, plus a last row of their own
 * type that shows the load state.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.PaginationListItem;

import java.util.List;

/**
 * A page of a product's items (view type 0), and a last row (its own view type) that loads more of
 * them while there are more, or shows that they are loading.
 */
abstract class MoreRowAdapter<T> extends BaseAdapter {
  /**
   * Used by subclasses to inflate their rows.
   */
  final Context context;
  /**
   * Starts READY, so a new adapter has a last row only if hasMore is true.
   */
  LoadState state = LoadState.READY;
  /** The view type of the last row, which the lists' click handlers check. */
  private final int moreRowType;

  MoreRowAdapter(Context context, int moreRowType) {
    this.context = context;
    this.moreRowType = moreRowType;
  }

  /** The items shown so far. */
  abstract List<T> getItems();

  /** Whether the server has more items than those shown. */
  abstract boolean hasMore();

  /** The row of an item, made or reused. */
  abstract View getItemView(T item, View convertView, ViewGroup parent);

  final void setState(LoadState state) {
    this.state = state;
    notifyDataSetChanged();
  }

  private boolean hasMoreRow() {
    // The last row shows while a load runs or after an error, even when hasMore is false, so the
    // user can see the state or retry.
    return state != LoadState.READY || hasMore();
  }

  @Override
  public int getCount() {
    // For example, 10 items with hasMore false give 10 rows when READY and 11 while LOADING.
    return getItems().size() + (hasMoreRow() ? 1 : 0);
  }

  @Override
  public T getItem(int position) {
    // The last row has no item, so it gives null.
    return position < getItems().size() ? getItems().get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    // Types run from 0 to moreRowType, so with moreRowType 1 there are two types: 0 for items and
    // 1 for the last row.
    return moreRowType + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // Only the position after the last item can reach here, since getCount adds at most one row.
    return position < getItems().size() ? 0 : moreRowType;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (getItemViewType(position) == moreRowType) {
      // A recycled view of this type is always a pagination row, so the cast holds.
      PaginationListItem more = (PaginationListItem) (convertView != null ? convertView
          : LayoutInflater.from(context).inflate(LayoutIds.pagination_list_item, parent, false));
      // Set each time, because a recycled row may still show an older state.
      more.setState(state);
      return more;
    }
    return getItemView(getItem(position), convertView, parent);
  }
}
