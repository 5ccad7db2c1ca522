/*
 * Backs the category list: setItems swaps in a new list and notifies the view, and getView fills
 * each row with the category's name and a pluralized offer count.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.PluralIds;
import com.google.android.apps.shopper.ViewIds;

import java.util.List;

import unnamed.CircularCategory;
import unnamed.aqk;

/**
 * The rows of a circular's categories: the name and the number of offers.
 */
final class CategoryListAdapter extends BaseAdapter {
  private final Context context;
  private List<CircularCategory> items = aqk.e();

  CategoryListAdapter(Context context) {
    this.context = context;
  }

  void setItems(List<CircularCategory> items) {
    // Keeps the caller's list object itself, not a copy; notifyDataSetChanged makes the list view
    // query the count and rows again.
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public CircularCategory getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they do not stay stable across setItems.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // There is only one view type, so any recycled row already has the category layout.
    View view = convertView != null ? convertView
        : LayoutInflater.from(context).inflate(LayoutIds.circularCategoryListItem, parent, false);
    // The offer count is passed twice, once to pick the plural form and once to fill the format;
    // in English, 1 picks the singular text and 3 the plural.
    CircularCategory category = getItem(position);
    ((TextView) view.findViewById(ViewIds.circularCategoryName)).setText(category.getName());
    ((TextView) view.findViewById(ViewIds.circularCategoryCount)).setText(
        context.getResources().getQuantityString(PluralIds.circularCategoryOffers,
            category.getOfferCount(), category.getOfferCount()));
    return view;
  }
}
