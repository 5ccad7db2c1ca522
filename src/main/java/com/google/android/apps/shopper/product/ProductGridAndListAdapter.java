/*
 * Pages through a query's products in steps of twenty and draws each one as a grid cell or a list
 * row, by the current display mode. getCount grows only when showMore is called. A tap on a view
 * goes to the selection handler with that view's product.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.widget.DisplayMode;
import com.google.android.apps.shopper.widget.GridAndListAdapter;

import unnamed.ImageLoader;
import unnamed.ProductQuery;
import unnamed.ProductSummary;

/**
 * The products of a query, a page at a time, as cells of a grid or rows of a list; a tap on one
 * goes to the selection handler.
 */
final class ProductGridAndListAdapter extends GridAndListAdapter {
  private static final int PAGE_SIZE = 20;

  private final Context context;
  private final ProductSelectionHandler handler;
  private final ProductQuery query;
  private int shown;

  ProductGridAndListAdapter(Context context, ImageLoader imageLoader,
      ProductSelectionHandler handler, ProductQuery query) {
    this.context = context;
    this.handler = handler;
    this.query = query;
    // Starts with the first page, or with all the products when there are fewer than twenty.
    this.shown = Math.min(PAGE_SIZE, query.getProducts().size());
  }

  /** Shows the next page of products, if there is one. */
  final void showMore() {
    int all = query.getProducts().size();
    if (shown < all) {
      // Never goes past the query's size: with 45 products, shown goes 20, 40, then 45, and later
      // calls change nothing.
      shown = Math.min(shown + PAGE_SIZE, all);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return shown;
  }

  @Override
  public ProductSummary getItem(int position) {
    return query.getProducts().get(position);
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
    // The type follows the mode, so a list row is not recycled as a grid cell after the mode
    // changes.
    return getDisplayMode() == DisplayMode.GRID ? 1 : 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(
        getDisplayMode() == DisplayMode.GRID ? LayoutIds.product_grid_item
            : LayoutIds.product_list_item, parent, false);
    final ProductSummary product = getItem(position);
    ProductRowsAdapter.bindRow(context, row, product);
    // Set on every bind, because a recycled view would otherwise keep the listener of the product
    // it showed before.
    row.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handler.onProductSelected(product);
      }
    });
    return row;
  }
}
