/*
 * Adapts the drawer's sections to rows, keeping its own copy of the list so setItems can replace
 * the contents in place. Each row shows the section's label text with its icon at the start.
 */
package com.google.android.apps.shopper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the navigation drawer: each section's icon and label.
 */
final class NavigationAdapter extends ArrayAdapter<NavigationSection> {
  NavigationAdapter(Context context, List<NavigationSection> sections, int layoutId) {
    // A copy: setItems changes the adapter's list, and the sections come unmodifiable.
    super(context, layoutId, ViewIds.navigationLabel, new ArrayList<NavigationSection>(sections));
  }

  void setItems(List<NavigationSection> sections) {
    // Notifications are held back so that clear and each add do not redraw. The single
    // notifyDataSetChanged at the end also turns notify-on-change back on.
    setNotifyOnChange(false);
    clear();
    for (NavigationSection section : sections) {
      add(section);
    }
    notifyDataSetChanged();
  }

  /** The position of the section in the list, or -1 when it is not listed. */
  int getSectionPosition(NavigationSection section) {
    // getPosition compares with equals, so a section is found by equality, not identity.
    return getPosition(section);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = super.getView(position, convertView, parent);
    NavigationSection section = getItem(position);
    TextView label = (TextView) view.findViewById(ViewIds.navigationLabel);
    // super.getView has already filled this TextView with the item's toString, and setText
    // replaces that with the label resource.
    label.setText(section.labelId);
    // The icon goes on the left only; an iconId of 0 leaves the row without an icon.
    label.setCompoundDrawablesWithIntrinsicBounds(section.iconId, 0, 0, 0);
    return view;
  }
}
