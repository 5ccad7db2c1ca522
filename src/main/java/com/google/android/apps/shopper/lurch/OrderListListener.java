/*
 * Callbacks that the list's adapter, dialogs and loaders use to reach the host activity;
 * OrderActionListener casts the activity to this type.
 */
package com.google.android.apps.shopper.lurch;

/**
 * What the order list's parts ask of the activity that hosts them.
 */
public interface OrderListListener {
  void ensureAccountSelected();

  void loadNextPage();

  void loadOrderDetails(String id);

  void loadMerchantOrders(String merchantName);

  void updateShipmentStatus(ShipmentStatus status, String orderId, String shipmentId);
}
