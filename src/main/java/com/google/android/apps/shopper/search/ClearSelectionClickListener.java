/*
 * Resets a multiple choice list to its "all" row.
 */
package com.google.android.apps.shopper.search;

import android.view.View;
import android.widget.ListView;

/**
 * Unchecks every value of a multiple choice, leaving "all" checked.
 */
final class ClearSelectionClickListener implements View.OnClickListener {
  private final SearchRefineSelectionActivity activity;

  ClearSelectionClickListener(SearchRefineSelectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ListView list = activity.filterList;
    // Clearing first and then checking row 0 matters: in the other order, nothing would be left
    // checked.
    list.clearChoices();
    list.setItemChecked(0, true);
  }
}
