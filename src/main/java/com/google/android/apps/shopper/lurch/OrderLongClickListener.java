/*
 * On a long press, opens the order's action dialog with the list fragment as its target.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;
import android.widget.AdapterView;

/**
 * Offers the actions of an order when its row is long-pressed.
 */
final class OrderLongClickListener implements AdapterView.OnItemLongClickListener {
  private final OrderListFragment fragment;

  OrderLongClickListener(OrderListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    Object item = fragment.adapter.getItem(position);
    // The next-page row has a null item, so returning false leaves its long press unhandled.
    if (!(item instanceof Order)) {
      return false;
    }
    OrderListFragment.LongClickDialogFragment dialog =
        OrderListFragment.LongClickDialogFragment.newInstance((Order) item);
    // The target lets the dialog's actions reach the list fragment later, as the feedback action
    // does.
    dialog.setTargetFragment(fragment, 0);
    dialog.show(fragment.getFragmentManager(), "order_actions");
    return true;
  }
}
