/*
 * Contract between the detail views or status dialogs and their host; only updateShipmentStatus
 * has no default, so a host must supply it and may ignore the rest.
 */
package com.google.android.apps.shopper.lurch;

/**
 * What the order details' parts and the status dialogs ask of the activity that hosts them. The
 * order list hosts the status dialogs only, so the details' own requests do nothing there.
 */
public interface OrderDetailsListener {
  void updateShipmentStatus(ShipmentStatus status, String orderId, String shipmentId);

  default void markDelivered(String shipmentId) {
  }

  default void reloadItem(String itemId) {
  }

  default void fetchDetails(String itemId) {
  }

  default void fetchEmails(String itemId) {
  }
}
