/*
 * List adapter that shows each sort option as a single-choice row and checks the one equal to the
 * session's current sort order. The order is read from the activity's session every time a row is
 * drawn, so a change shows as soon as the list is redrawn.
 */
package com.google.android.apps.shopper.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.List;

import unnamed.SortOrder;

/**
 * The sort options as single-choice rows, the session's current order checked.
 */
final class SortAdapter extends ArrayAdapter<SortOption> {
  private final SearchSortActivity activity;

  SortAdapter(Context context, SearchSortActivity activity, List<SortOption> options) {
    super(context, android.R.layout.simple_list_item_single_choice, options);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row is reused as it is. Otherwise the platform single-choice row is inflated, and
    // the cast relies on its root being a CheckedTextView.
    CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
        : LayoutInflater.from(getContext()).inflate(
            android.R.layout.simple_list_item_single_choice, parent, false));
    SortOption option = getItem(position);
    row.setText(option.labelId);
    // Without a session, RELEVANCE counts as the current order, which is the order new query
    // sessions start with.
    SortOrder current = activity.searchSession != null
        ? activity.searchSession.getRequest().getSortOrder() : SortOrder.RELEVANCE;
    row.setChecked(option.order == current);
    return row;
  }
}
