/*
 * Serializable holder of an action's label, which defaults to empty, and the url it opens.
 */
package com.google.android.apps.shopper.lurch;

import java.io.Serializable;

/** An action of an order's details: its label and the page it opens. */
public final class OrderAction implements Serializable {
  private static final long serialVersionUID = 1L;

  public String label = "";
  public String url;
}
