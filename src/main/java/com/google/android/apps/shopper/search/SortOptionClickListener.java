/*
 * Item click handler of the sort list that applies the chosen order to the shared session and then
 * finishes the sort screen, with a result code telling the caller whether anything changed.
 */
package com.google.android.apps.shopper.search;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * Sorts the search by the chosen option and returns to the results, which load it.
 */
final class SortOptionClickListener implements AdapterView.OnItemClickListener {
  private final SearchSortActivity activity;

  SortOptionClickListener(SearchSortActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    SortOption option = activity.sortAdapter.getItem(position);
    SearchSession session = activity.searchSession;
    // Choosing the order already in use, or having no session, reports RESULT_CANCELED, so the
    // caller has nothing new to load.
    if (session == null || option.order == session.getRequest().getSortOrder()) {
      activity.setResult(Activity.RESULT_CANCELED);
    } else {
      // Replaces the request and leaves it pending; nothing is sent from here.
      session.setSortOrder(option.order);
      activity.setResult(Activity.RESULT_OK);
    }
    activity.finish();
  }
}
