/*
 * Each grid item is an activity class, and a click starts that class from the dashboard's activity
 * context.
 */
package com.google.android.apps.shopper.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the screen of the dashboard shortcut that was clicked.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
  private SearchDashboardActivity activity;

  GridItemClickListener(SearchDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    Context context = activity.getActivityContext();
    // An item that is not a Class fails the cast with a ClassCastException.
    context.startActivity(new Intent(context, (Class<?>) parent.getItemAtPosition(position)));
  }
}
