/*
 * Array adapter that shows each Label3 as an IntentListItem row with its second value as text. A
 * null result list is replaced by an empty one, so a load with no results shows no rows.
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

import unnamed.Label3;

public final class IntentListAdapter extends ArrayAdapter<Label3> {

  public IntentListAdapter(Context context, List<Label3> results) {
    super(context, 0, 0, results == null ? new ArrayList<Label3>() : results);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // reuse the recycled view when possible
    convertView = ErrorNotifier.obtainView(IntentListItem.class, convertView, parent,
        R.layout.intent_list_item);
    // The cast depends on intent_list_item having an IntentListItem root.
    IntentListItem view = (IntentListItem) convertView;

    Label3 intent = (Label3) getItem(position);
    view.set(intent);
    return view;
  }
}
