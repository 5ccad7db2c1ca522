/*
 * Checked exception that lY wraps in an IllegalStateException when its byte array fills up.
 */
package unnamed;

import java.io.IOException;

/**
 * The output buffer has no room left for what is written.
 */
public class lZ extends IOException {
  public lZ(String message) {
    super(message);
  }
}
