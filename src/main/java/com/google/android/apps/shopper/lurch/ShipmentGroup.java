/*
 * Serializable group of shipments with a title, details and a color, which OrderViewBinder uses
 * for the title text.
 */
package com.google.android.apps.shopper.lurch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Shipments that share a status, under its title. */
public final class ShipmentGroup implements Serializable {
  private static final long serialVersionUID = 1L;

  public String title = "";
  public String details = "";
  public int color;
  public final List<Shipment> shipments = new ArrayList<Shipment>();

  public List<Shipment> getShipmentList() {
    return shipments;
  }
}
