/*
 * A serializable record of one product's title, details and image address.
 */
package com.google.android.apps.shopper.lurch;

import java.io.Serializable;

/** A product of an order's product lists. */
public final class ItemProduct implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Title and details start as empty strings, while imageUrl starts as null.
   */
  public String title = "";
  public String details = "";
  public String imageUrl;
}
