/*
 * Forwards a carousel tap to the row's item-click handler, passing the row itself; with no handler
 * set, the tap is ignored.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * A click on an order row's carousel counts as a click on the row.
 */
final class CarouselClickListener implements View.OnClickListener {
  private final OrderListItem row;

  CarouselClickListener(OrderListItem row) {
    this.row = row;
  }

  @Override
  public void onClick(View view) {
    if (row.itemClick != null) {
      row.itemClick.onClick(row);
    }
  }
}
