/*
 * Serializable holder of one email's html field, returned unchanged by getHtml.
 */
package com.google.android.apps.shopper.lurch;

import java.io.Serializable;

/** One email an order was read from; its html is the address of the email's page. */
public final class OrderEmail implements Serializable {
  private static final long serialVersionUID = 1L;

  public String html;

  public String getHtml() {
    return html;
  }
}
