/*
 * Adapter over an OrderListData that adds one trailing next-page row when the data has a
 * continuation token. Rows use two view types so that recycled views match their kind. Every click
 * goes through a RowClickListener to the row listener, with action 0 for an order and 1 for the
 * next-page row.
 */
package com.google.android.apps.shopper.lurch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.shopper.LayoutIds;

import unnamed.ImageLoader;
import unnamed.OrderListData;

/**
 * The rows of the order list: one per order, then a row that loads the next page while there is
 * one.
 */
final class OrderListAdapter extends BaseAdapter {
  private OrderListData data;
  private final OrderRowListener rowListener;
  private final ImageLoader loader;
  private final LayoutInflater inflater;

  OrderListAdapter(OrderListData data, OrderRowListener rowListener, ImageLoader loader,
      LayoutInflater inflater) {
    this.data = data;
    this.rowListener = rowListener;
    this.loader = loader;
    this.inflater = inflater;
  }

  /** Shows these orders instead. */
  void update(OrderListData newData) {
    data = newData;
    notifyDataSetChanged();
  }

  /**
   * A null token and an empty token both mean there is no further page.
   */
  private boolean hasMore() {
    return data.getContinuationToken() != null && data.getContinuationToken().length() > 0;
  }

  @Override
  public int getCount() {
    // For example, 10 orders and a token give 11 rows, with position 10 the next-page row.
    return data.getOrdersCount() + (hasMore() ? 1 : 0);
  }

  /** The order of the row, or null for the next-page row. */
  @Override
  public Object getItem(int position) {
    return position < data.getOrdersCount() ? data.getOrdersList().get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    // There are two types, order row and next-page row, so the list hands getView only a recycled
    // view of the position's type, which the cast to OrderListItem relies on.
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    return position < data.getOrdersCount() ? 0 : 1;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (getItemViewType(position) == 1) {
      View more = convertView != null
          ? convertView : inflater.inflate(LayoutIds.order_list_more, parent, false);
      more.setOnClickListener(new RowClickListener(rowListener, 1, position));
      return more;
    }
    OrderListItem row = (OrderListItem) (convertView != null
        ? convertView : inflater.inflate(LayoutIds.order_list_item, parent, false));
    row.bind((Order) getItem(position), inflater, loader);
    row.setItemClickListener(new RowClickListener(rowListener, 0, position));
    return row;
  }
}
