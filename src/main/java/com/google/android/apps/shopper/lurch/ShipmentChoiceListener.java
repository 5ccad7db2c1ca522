/*
 * Turns the picked index into the order's shipment option at that index, then opens the status
 * dialog for it, with the order id, on the picker's fragment manager.
 */
package com.google.android.apps.shopper.lurch;

import android.content.DialogInterface;

/**
 * Opens the status dialog of the chosen shipment.
 */
final class ShipmentChoiceListener implements DialogInterface.OnClickListener {
  private final SelectShipmentDialogFragment fragment;
  private final Order order;

  ShipmentChoiceListener(SelectShipmentDialogFragment fragment, Order order) {
    this.fragment = fragment;
    this.order = order;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ChangeShipmentStatusDialogFragment.newInstance(order.getOrderId(),
        order.getShipmentOption(which)).show(
            fragment.getFragmentManager(), ChangeShipmentStatusDialogFragment.TAG);
  }
}
