/*
 * Serializable holder of a shipment's tracking data, filled in through its public fields. Carrier
 * and tracking number start as empty strings, while the icon url, tracking url and status text
 * start null.
 */
package com.google.android.apps.shopper.lurch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A shipment's tracking: the carrier and number, the status and its events. */
public final class Tracking implements Serializable {
  private static final long serialVersionUID = 1L;

  public String carrier = "";
  public String carrierIconUrl;
  public String trackingNumber = "";
  public String trackingUrl;
  public String statusText;
  /** Whether the user may mark the shipment delivered. */
  public boolean canMarkDelivered;
  /** The events, each its time and its text. */
  public final List<String[]> events = new ArrayList<String[]>();

  /**
   * A null statusText marks the status as absent; only this text has such a check.
   */
  public boolean hasStatusText() {
    return statusText != null;
  }

  public String getStatusText() {
    return statusText;
  }

  /**
   * Each event counted is one two-string array of time and text.
   */
  public int getEventCount() {
    return events.size();
  }
}
