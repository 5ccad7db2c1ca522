/*
 * Holds one shipment's id and, on a tap, passes it to the given details listener's markDelivered.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * Marks a shipment delivered.
 */
final class MarkDeliveredClickListener implements View.OnClickListener {
  private final OrderDetailsListener listener;
  private final String shipmentId;

  MarkDeliveredClickListener(OrderDetailsListener listener, String shipmentId) {
    this.listener = listener;
    this.shipmentId = shipmentId;
  }

  @Override
  public void onClick(View view) {
    listener.markDelivered(shipmentId);
  }
}
