/*
 * Backs the selection screen's list, which may be single or multiple choice; the extra row 0 is
 * what the selection listeners treat as "all".
 */
package com.google.android.apps.shopper.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;

import unnamed.SelectField;

/**
 * The values of one filter as checkable rows; row 0 is "all", row n is option n-1. A row's id is
 * its position.
 */
final class FilterAdapter2 extends BaseAdapter {
  private final Context context;
  private final SelectField info;

  FilterAdapter2(Context context, SelectField info) {
    this.context = context;
    this.info = info;
  }

  @Override
  public int getCount() {
    // One more than the options: three options give four rows.
    return info.getOptionCount() + 1;
  }

  @Override
  public String getItem(int position) {
    // Row 0 is the all string, and with three options row 2 is option 1's value.
    return position == 0 ? context.getString(StringIds.filter_all)
        : info.getOption(position - 1).getValue();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public boolean hasStableIds() {
    // Ids equal positions, and returning true lets a choice-mode ListView track checked rows by id
    // as well.
    return true;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(
        LayoutIds.filter_selection_item, parent, false);
    ((TextView) row.findViewById(ViewIds.filter_selection_text)).setText(getItem(position));
    return row;
  }
}
