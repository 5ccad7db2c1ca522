/*
 * Fixed set of shipment statuses, each carrying a display label returned by getLabel.
 */
package com.google.android.apps.shopper.lurch;

/** The statuses a user can give a shipment. */
public enum ShipmentStatus {
  ORDERED("Ordered"),
  SHIPPED("Shipped"),
  DELIVERED("Delivered"),
  RETURNED("Returned");

  private final String label;

  ShipmentStatus(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
