/*
 * Holds an action and a position fixed when the row was bound, and forwards them on click.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * Passes a click on a row of the order list, or on its carousel, to the row listener: action 0
 * is a plain click on the row, others are actions on it.
 */
final class RowClickListener implements View.OnClickListener {
  private final OrderRowListener rowListener;
  private final int action;
  private final int position;

  RowClickListener(OrderRowListener rowListener, int action, int position) {
    this.rowListener = rowListener;
    this.action = action;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // Action 0 goes to onRowClick; any other action, such as 1 for the next-page row, goes to
    // onRowSelected with both values.
    if (action == 0) {
      rowListener.onRowClick(position);
    } else {
      rowListener.onRowSelected(action, position);
    }
  }
}
