/*
 * Array adapter that shows each shopping list Promotion in a SearchResultsListItem row, reusing
 * recycled rows when possible.
 */
package com.google.android.apps.shopper.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.results.SearchResultsListItem;

import java.util.List;

import unnamed.Promotion;

/**
 * List adapter for items in the shopping list.
 */
public final class ShoppingListAdapter extends ArrayAdapter {
  public ShoppingListAdapter(Context context, List items) {
    super(context, R.layout.search_results_list_item, items);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    SearchResultsListItem view;
    // A recycled view of another type is not reused; a fresh row is inflated without attaching it
    // to the parent, since the ListView attaches it itself.
    if (convertView != null && convertView instanceof SearchResultsListItem) {
      view = (SearchResultsListItem) convertView;
    } else {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      view = (SearchResultsListItem) inflater.inflate(
          R.layout.search_results_list_item, parent, false);
    }
    // Every row is bound, recycled or new, so stale content from a reused row is replaced.
    view.setItem((Promotion) getItem(position));
    return view;
  }
}
