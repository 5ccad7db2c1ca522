/*
 * Adapter that shows each ItemProduct's title and details in a recycled row.
 */
package com.google.android.apps.shopper.lurch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;

import java.util.List;

/**
 * The rows of an order's product list: each product's title and details.
 */
final class ProductListAdapter extends ArrayAdapter<ItemProduct> {
  ProductListAdapter(Context context, List<ItemProduct> products) {
    // Resource 0 is passed because getView inflates its own layout and never uses ArrayAdapter's.
    super(context, 0, products);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row is reused as is; both text views are overwritten, so nothing from its
    // previous product remains.
    View row = convertView != null ? convertView
        : LayoutInflater.from(getContext()).inflate(LayoutIds.order_product_row, parent, false);
    ItemProduct product = getItem(position);
    ((TextView) row.findViewById(ViewIds.order_product_title)).setText(product.title);
    ((TextView) row.findViewById(ViewIds.order_product_details)).setText(product.details);
    return row;
  }
}
