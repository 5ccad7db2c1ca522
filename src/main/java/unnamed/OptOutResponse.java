/*
 * Carries one flag, optedOut, which is false until set.
 */
package unnamed;

import java.io.Serializable;

/**
 * The orders service's answer to an opt-out of order notifications.
 */
public final class OptOutResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  public boolean optedOut;
}
