/*
 * Keeps row 0, "all", and the value rows of FilterAdapter2 exclusive of each other.
 */
package com.google.android.apps.shopper.search;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A single choice returns at once. In a multiple choice, "all" and the values exclude each other,
 * and "all" is checked when nothing else is.
 */
final class FilterOptionClickListener implements AdapterView.OnItemClickListener {
  private final SearchRefineSelectionActivity activity;

  FilterOptionClickListener(SearchRefineSelectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ListView list = activity.filterList;
    // In single choice the list has already checked the tapped row, so the selection can be
    // returned at once.
    if (list.getChoiceMode() == ListView.CHOICE_MODE_SINGLE) {
      activity.finishWithSelection(Activity.RESULT_OK);
      return;
    }
    // Tapping "all" unchecks every value and keeps "all" checked even if the tap had just
    // unchecked it.
    if (position == 0) {
      for (int i = 1; i < list.getCount(); i++) {
        list.setItemChecked(i, false);
      }
      list.setItemChecked(0, true);
    } else {
      list.setItemChecked(0, false);
      // By now the list has toggled the tapped row. If only value 2 was checked and it was just
      // unchecked, any stays false and "all" is checked again.
      SparseBooleanArray checked = list.getCheckedItemPositions();
      boolean any = false;
      for (int i = 1; i < list.getCount(); i++) {
        any |= checked.get(i);
      }
      list.setItemChecked(0, !any);
    }
  }
}
