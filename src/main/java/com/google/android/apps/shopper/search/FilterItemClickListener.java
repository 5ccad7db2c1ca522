/*
 * For a filter with options, opens the selection screen with request code 0, passing the chosen
 * entry, the filter and what the reply offers; the chosen and offered entries may be null. For an
 * on/off filter, it toggles the filter in the session and reloads.
 */
package com.google.android.apps.shopper.search;

import android.view.View;
import android.widget.AdapterView;

import unnamed.SelectField;

/**
 * Opens the values of the chosen filter. A filter without values (on or off) is switched at
 * once.
 */
final class FilterItemClickListener implements AdapterView.OnItemClickListener {
  private final SearchRefineActivity activity;

  FilterItemClickListener(SearchRefineActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    FilterAdapter adapter = activity.filterAdapter;
    SelectField info = adapter.getItem(position);
    SelectField selected = adapter.getSelected(info.getKey());
    if (info.getOptionCount() == 0) {
      // Always clearing and then applying only if the filter wasn't chosen flips it: on goes off,
      // and off goes on.
      activity.searchSession.clearFilter(info.getKey());
      if (selected == null) {
        activity.searchSession.applyFilter(info, info);
      }
      // At most one apply task runs; a tap while one is running does not start another.
      if (activity.applyTask == null) {
        activity.applyTask = new ApplyTask(activity);
        activity.applyTask.execute();
      }
    } else {
      activity.startActivityForResult(SearchRefineSelectionActivity.createSelectionIntent(
          activity, selected, info, adapter.getAvailable(info.getKey())), 0);
    }
  }
}
