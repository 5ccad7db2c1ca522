/*
 * A checked exception with the fixed message "Opt-in required" and no cause.
 */
package unnamed;

/**
 * Thrown when the server refuses a request because the user must first opt in to the service.
 */
public final class ServiceException extends Exception {

  public ServiceException() {
    super("Opt-in required");
  }
}
