/*
 * Handles the positive button of the status-change dialog. It reads the row index that
 * StatusSelectListener stored on the fragment. When that index names a status other than the
 * shipment's starting one, it passes the new status, the order id from the fragment's arguments
 * and the shipment id to the hosting activity.
 */
package com.google.android.apps.shopper.lurch;

import android.content.DialogInterface;

import unnamed.ShipmentSummary;

/**
 * Confirms the picked status: a status other than the shipment's own goes to the host screen.
 */
final class StatusConfirmListener implements DialogInterface.OnClickListener {
  private final ChangeShipmentStatusDialogFragment fragment;
  /**
   * Position of the shipment's current status among the choices; confirming that same row sends
   * nothing.
   */
  private final int defaultIndex;
  private final ShipmentSummary summary;

  StatusConfirmListener(ChangeShipmentStatusDialogFragment fragment, int defaultIndex,
      ShipmentSummary summary) {
    this.fragment = fragment;
    this.defaultIndex = defaultIndex;
    this.summary = summary;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    int index = fragment.statusIndex;
    // -1 means no row was picked; with defaultIndex 2, picking row 2 and confirming is skipped in
    // the same way.
    if (index != -1 && index != defaultIndex) {
      // The hosting activity must implement OrderDetailsListener, or this cast throws
      // ClassCastException.
      String orderId = (String) fragment.getArguments()
          .getSerializable(ChangeShipmentStatusDialogFragment.KEY_ORDER_ID);
      ((OrderDetailsListener) fragment.getActivity()).updateShipmentStatus(
          summary.getStatus(index), orderId, summary.getShipmentId());
    }
  }
}
