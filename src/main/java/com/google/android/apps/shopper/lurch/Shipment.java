/*
 * Serializable data for one shipment, with getters over its tracking, its live item list and its
 * summary fields, whose strings default to empty.
 */
package com.google.android.apps.shopper.lurch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One shipment of an order: its tracking, items and summary. */
public final class Shipment implements Serializable {
  private static final long serialVersionUID = 1L;

  public String shipmentId;
  public Tracking tracking;
  public final List<OrderItem> items = new ArrayList<OrderItem>();
  public String summaryText = "";
  public int summaryColor;
  public String summaryDetails = "";
  public String durationDisplay = "";

  public String getShipmentId() {
    return shipmentId;
  }

  public boolean hasTracking() {
    return tracking != null;
  }

  /** The tracking, or an empty one when the shipment has none. */
  public Tracking getTracking() {
    // A fresh empty Tracking is made on each call when none is set, so changes to it are not kept;
    // use hasTracking to tell the two cases apart.
    return tracking != null ? tracking : new Tracking();
  }

  public OrderItem getItem(int index) {
    return items.get(index);
  }

  /**
   * Same as getItem; both throw for an index outside 0 to getItemCount() - 1.
   */
  public OrderItem getItems(int index) {
    return items.get(index);
  }

  public int getItemCount() {
    return items.size();
  }

  public List<OrderItem> getItemsList() {
    return items;
  }

  public String getSummaryText() {
    return summaryText;
  }

  public int getSummaryColor() {
    return summaryColor;
  }

  public String getSummaryDetails() {
    return summaryDetails;
  }

  public String getDurationDisplay() {
    return durationDisplay;
  }
}
