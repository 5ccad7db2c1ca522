/*
 * Serializable data for one item row, read through has-checks for its optional ids and through
 * flag getters that drive the status color and the divider.
 */
package com.google.android.apps.shopper.lurch;

import java.io.Serializable;

/** One item of a shipment. */
public final class OrderItem implements Serializable {
  private static final long serialVersionUID = 1L;

  public String title = "";
  public String imageUrl;
  public String price;
  /**
   * A null status text hides the status line; a failed or action-required item shows its status in
   * red.
   */
  public String statusText;
  public boolean actionRequired;
  /** The order this item links to, if any. */
  public String linkedItemId;
  /** The id to retry this item by, if reading it failed. */
  public String failedItemId;
  public boolean failed;
  public boolean hideDivider;

  public boolean isActionRequired() {
    return actionRequired;
  }

  public boolean hasLinkedItemId() {
    return linkedItemId != null;
  }

  public String getLinkedItemId() {
    return linkedItemId;
  }

  public boolean hasFailedItemId() {
    return failedItemId != null;
  }

  public String getFailedItemId() {
    return failedItemId;
  }

  public boolean isFailed() {
    return failed;
  }

  public boolean hidesDivider() {
    return hideDivider;
  }
}
