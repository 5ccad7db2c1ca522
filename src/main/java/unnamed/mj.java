/*
 * Built messages implement this; lY's nested-message write takes the length prefix from i() and
 * then calls a(lY).
 */
package unnamed;

import java.io.IOException;

/**
 * A built message: it writes itself in the wire format, knows its size and whether its required
 * fields are set.
 */
public interface mj extends MessageLite {
  /** Writes the message to the output. */
  void a(lY output) throws IOException;

  /** The size of the message in bytes. */
  int i();

  /** Whether all required fields are set. */
  boolean h();

  byte[] toByteArray();
}
