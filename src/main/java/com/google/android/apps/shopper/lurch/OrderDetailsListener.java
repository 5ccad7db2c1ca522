package com.google.android.apps.shopper.lurch;

/**
 * What the order details' parts and the status dialogs ask of the activity that hosts them.
 */
public interface OrderDetailsListener {
  void updateShipmentStatus(ShipmentStatus status, String orderId, String shipmentId);

  void markDelivered(String shipmentId);

  void reloadItem(String itemId);

  void fetchDetails(String itemId);

  void fetchEmails(String itemId);
}
