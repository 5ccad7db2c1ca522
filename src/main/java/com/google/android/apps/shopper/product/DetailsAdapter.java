/*
 * Lists name and value pairs, one row per Specification, for any list of them the caller gives;
 * FeaturesAdapter builds on it by passing part of a product's specifications.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;

import java.util.List;

import unnamed.Specification;

/**
 * Named values of a product, a row each: its details, its features or its specifications.
 */
class DetailsAdapter extends BaseAdapter {
  private final Context context;
  /**
   * Read on every call and never copied here, so a change to the caller's list shows after the
   * next refresh.
   */
  private final List<Specification> items;

  DetailsAdapter(Context context, List<Specification> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Specification getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Rows have no id of their own, so the position is used.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return getItemView(getItem(position), convertView, parent);
  }

  /** A row that shows the item. */
  final View getItemView(Specification item, View convertView, ViewGroup parent) {
    // A recycled row already has both text views, so only their texts change; a new row is
    // inflated without being attached, and the list attaches it.
    View row = convertView != null ? convertView
        : LayoutInflater.from(context).inflate(LayoutIds.name_value_list_item, parent, false);
    ((TextView) row.findViewById(ViewIds.spec_name)).setText(item.getName());
    ((TextView) row.findViewById(ViewIds.spec_value)).setText(item.getValue());
    return row;
  }
}
