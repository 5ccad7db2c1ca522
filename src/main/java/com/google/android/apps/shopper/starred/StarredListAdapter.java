/*
 * Binds each cached product to a search-results row view, reusing a recycled row when it has the
 * right type and inflating a new one otherwise.
 */
package com.google.android.apps.shopper.starred;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.results.SearchResultsListItem;

import java.util.List;

import unnamed.CachedProduct;

public final class StarredListAdapter extends ArrayAdapter {
  public StarredListAdapter(Context context, List objects) {
    super(context, R.layout.search_results_list_item, objects);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    SearchResultsListItem view;

    // A recycled view of another type cannot be cast, so it is reused only when it is a
    // SearchResultsListItem.
    if (convertView != null && convertView instanceof SearchResultsListItem) {
      view = (SearchResultsListItem) convertView;
    } else {
      // Inflating with attachToRoot false gives the row the parent's layout parameters without
      // adding it, since the ListView adds rows itself.
      view = (SearchResultsListItem) LayoutInflater.from(getContext())
          .inflate(R.layout.search_results_list_item, parent, false);
    }
    view.set((CachedProduct) getItem(position));

    return view;
  }
}
