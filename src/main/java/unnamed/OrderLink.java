/*
 * Wraps one public url field, null until set, with a getter.
 */
package unnamed;

import java.io.Serializable;

/**
 * A link of an order: the address of a page about it, such as its email.
 */
public final class OrderLink implements Serializable {
  private static final long serialVersionUID = 1L;

  public String url;

  public String getUrl() {
    return url;
  }
}
