/*
 * Supplies one PlaceListItem row for each place message, filling the row from the item at its
 * position.
 */
package com.google.android.apps.shopper.v3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringMessage;

/**
 * Adapter for a list of places.
 */
public final class PlaceListAdapter extends android.widget.ArrayAdapter<StringMessage> {
  public PlaceListAdapter(Context context, List<StringMessage> places) {
    // The zero ids are never read because getView is overridden. A null list becomes an empty one,
    // so the adapter starts with no rows.
    super(context, 0 /* resource */, 0 /* textViewResourceId */,
        places == null ? new ArrayList<StringMessage>() : places);
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    // The result is cast to PlaceListItem, so the inflated layout's root must be of that type.
    PlaceListItem view =
        (PlaceListItem) ErrorNotifier.a(
            PlaceListItem.class, convertView, parent, R.layout.nearby_places_list_item);

    view.set(getItem(position));
    return view;
  }
}
