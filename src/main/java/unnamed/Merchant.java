package unnamed;

import java.io.Serializable;

/**
 * A merchant (store) by its name.
 */
public class Merchant implements Serializable {
  private static final long serialVersionUID = 1L;

  public String name;

  public String getName() {
    return name;
  }
}
