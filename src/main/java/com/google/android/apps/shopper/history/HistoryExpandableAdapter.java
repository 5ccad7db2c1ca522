/*
 * Adapts a list of history groups to an expandable list. Each group is a flat item list with a
 * name, and each child entry is either a saved search query or a cached product. Group rows show
 * the name with an expand or collapse indicator. Child rows use a query row for queries and a
 * search-result row for everything else, and a recycled view is reused only when its class matches
 * the kind needed.
 */
package com.google.android.apps.shopper.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.results.SearchResultsListItem;

import java.util.List;

import unnamed.CachedProduct;
import unnamed.FlatItemList;
import unnamed.SearchQuery;

public final class HistoryExpandableAdapter extends BaseExpandableListAdapter {

  private Context context;
  /**
   * Raw list whose elements are cast to FlatItemList on every access; an element of any other type
   * fails with a ClassCastException.
   */
  private List items;

  public HistoryExpandableAdapter(Context context, List items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getGroupCount() {
    return items.size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return items.get(groupPosition);
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    return ((FlatItemList) items.get(groupPosition)).getCount();
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return ((FlatItemList) items.get(groupPosition)).getEntry(childPosition);
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // Child ids are just the child position, so they repeat across groups; for example, the first
    // child of every group has id 0.
    return childPosition;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
      ViewGroup parent) {
    LinearLayout view;

    // A recycled row is reused only if it is a LinearLayout, the root type the group layout is
    // cast to.
    if (convertView != null && convertView instanceof LinearLayout) {
      // Reuse view.
      view = (LinearLayout) convertView;
    } else {
      // Inflate the group element.
      LayoutInflater inflater = LayoutInflater.from(context);
      view = (LinearLayout) inflater.inflate(R.layout.expandable_group_item, parent, false);
    }

    FlatItemList flatList = (FlatItemList) getGroup(groupPosition);

    ImageView imageView = (ImageView) view.findViewById(R.id.expandable_group_item_icon);
    // Expanded groups show the collapse icon and collapsed groups the expand icon, so the icon
    // names the action a tap will take.
    imageView.setImageResource(
        isExpanded
            ? R.drawable.expandable_group_indicator_collapse
            : R.drawable.expandable_group_indicator_expand);

    TextView textView = (TextView) view.findViewById(R.id.expandable_group_item_text);
    textView.setText(flatList.getName());

    return view;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent) {
    Object item = getChild(groupPosition, childPosition);
    View view;

    // Queries and products need different row classes; a recycled view of the wrong class is
    // discarded and a fresh row is inflated.
    if (item instanceof SearchQuery) {
      if (convertView != null && convertView instanceof HistoryQueryListItem) {
        view = (HistoryQueryListItem) convertView;
      } else {
        LayoutInflater inflater = LayoutInflater.from(context);
        view =
            (HistoryQueryListItem) inflater.inflate(R.layout.home_history_query_list_item, parent,
                false);
      }
      ((HistoryQueryListItem) view).set((SearchQuery) item);
    } else {
      // Any non-query child is treated as a cached product, so an entry of another type would fail
      // the cast below.
      if (convertView != null && convertView instanceof SearchResultsListItem) {
        view = (SearchResultsListItem) convertView;
      } else {
        LayoutInflater inflater = LayoutInflater.from(context);
        view =
            (SearchResultsListItem) inflater.inflate(R.layout.search_results_list_item, parent,
                false);
      }
      ((SearchResultsListItem) view).set((CachedProduct) item);
    }

    return view;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }
}
