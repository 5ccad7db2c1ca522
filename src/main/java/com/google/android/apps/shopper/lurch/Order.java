/*
 * A plain serializable holder whose public fields are filled elsewhere. Its has methods test the
 * nullable strings for null, and hasShipmentDetails and hasContent return their flags as they
 * stand. Index getters and counts read the lists.
 */
package com.google.android.apps.shopper.lurch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.OrderLink;
import unnamed.ShipmentSummary;

/**
 * An order as the orders service sends it: its summary row, its shipments and links, and the
 * emails it was read from.
 */
public final class Order implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * getId and getOrderId both return this one field.
   */
  public String id;
  public String title;
  public String description;
  public String imageUrl;
  public int itemCount;
  public String note;
  /** Whether the service could read the order's shipments (not only its emails). */
  public boolean shipmentDetails;
  /**
   * Lists are final and start empty, so callers add to them rather than replace them, and an order
   * with none reports a count of zero.
   */
  public final List<Shipment> shipments = new ArrayList<Shipment>();
  /**
   * Summary strings start empty rather than null, unlike the strings above.
   */
  public String summaryText = "";
  public int summaryColor;
  public String summaryDetails = "";
  public final List<OrderLink> links = new ArrayList<OrderLink>();
  public String trackingUrl;
  public String merchantName;
  public String displayName;
  /** Whether the service could read the order's content at all. */
  public boolean content;
  public final List<OrderEmail> emails = new ArrayList<OrderEmail>();
  public String actionData;
  public final List<ShipmentSummary> shipmentOptions = new ArrayList<ShipmentSummary>();

  public String getId() {
    return id;
  }

  public String getOrderId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Only description, imageUrl, note and displayName have has methods.
   */
  public boolean hasDescription() {
    return description != null;
  }

  public String getDescription() {
    return description;
  }

  public boolean hasImageUrl() {
    return imageUrl != null;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public int getItemCount() {
    return itemCount;
  }

  public boolean hasNote() {
    return note != null;
  }

  public String getNote() {
    return note;
  }

  /**
   * Unlike the null-testing has methods, this returns the stored flag itself.
   */
  public boolean hasShipmentDetails() {
    return shipmentDetails;
  }

  /**
   * Index getters throw IndexOutOfBoundsException outside 0 to count minus 1, so check the
   * matching count first.
   */
  public Shipment getShipments(int index) {
    return shipments.get(index);
  }

  public int getShipmentsCount() {
    return shipments.size();
  }

  /**
   * Returns the live list, so changes made through it change the order.
   */
  public List<Shipment> getShipmentsList() {
    return shipments;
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

  public OrderLink getLink(int index) {
    return links.get(index);
  }

  public int getLinkCount() {
    return links.size();
  }

  public String getTrackingUrl() {
    return trackingUrl;
  }

  public String getMerchantName() {
    return merchantName;
  }

  public boolean hasDisplayName() {
    return displayName != null;
  }

  public String getDisplayName() {
    return displayName;
  }

  /**
   * Returns the stored flag, as hasShipmentDetails does.
   */
  public boolean hasContent() {
    return content;
  }

  public int getEmailCount() {
    return emails.size();
  }

  public OrderEmail getEmail(int index) {
    return emails.get(index);
  }

  public String getActionData() {
    return actionData;
  }

  public ShipmentSummary getShipmentOption(int index) {
    return shipmentOptions.get(index);
  }

  public int getShipmentOptionCount() {
    return shipmentOptions.size();
  }
}
