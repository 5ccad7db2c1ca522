/*
 * Serializable bundle of everything one order's details screen needs, which OrderDetailsCallback
 * passes whole as an intent extra. Object fields may be null, and each has a has-check for it. The
 * three lists are final, start empty and are never null, and the getters return the fields
 * themselves rather than copies.
 */
package com.google.android.apps.shopper.lurch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An order with everything its details screen shows. */
public final class OrderDetails implements Serializable {
  private static final long serialVersionUID = 1L;

  public Order order;
  public String iconUrl;
  public OrderAction primaryAction;
  public OrderAction secondaryAction;
  public OrderAction titleAction;
  /**
   * Callers fill it through the returned list, since the field itself can't be replaced.
   */
  public final List<ItemProduct> products = new ArrayList<ItemProduct>();
  public final List<ItemProduct> secondaryProducts = new ArrayList<ItemProduct>();
  public final List<ShipmentGroup> shipmentGroups = new ArrayList<ShipmentGroup>();
  /** The totals' lines, each a label and an amount. */
  public List<String[]> totals;
  /** Whether the order offers a return reminder, and whether it is on. */
  public boolean returnReminderAvailable;
  /**
   * Sets the switch's checked state even when returnReminderAvailable hides the switch's
   * container.
   */
  public boolean returnReminderEnabled;

  public boolean hasOrder() {
    return order != null;
  }

  public Order getOrder() {
    return order;
  }

  public boolean hasIconUrl() {
    return iconUrl != null;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public boolean hasPrimaryAction() {
    return primaryAction != null;
  }

  public OrderAction getPrimaryAction() {
    return primaryAction;
  }

  public boolean hasSecondaryAction() {
    return secondaryAction != null;
  }

  public OrderAction getSecondaryAction() {
    return secondaryAction;
  }

  public boolean hasTitleAction() {
    return titleAction != null;
  }

  public OrderAction getTitleAction() {
    return titleAction;
  }

  public List<ItemProduct> getProductList() {
    return products;
  }

  public List<ItemProduct> getSecondaryProductList() {
    return secondaryProducts;
  }

  public int getShipmentGroupCount() {
    return shipmentGroups.size();
  }

  public List<ShipmentGroup> getShipmentGroupList() {
    return shipmentGroups;
  }

  /**
   * Null totals mean no totals section; OrderViewBinder.bindTotals reads each line array as a
   * label at 0 and an amount at 1.
   */
  public boolean hasTotals() {
    return totals != null;
  }

  public List<String[]> getTotals() {
    return totals;
  }
}
