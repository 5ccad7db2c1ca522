/*
 * Checked exception with one fixed message and no cause, so callers cannot tell the two failure
 * reasons apart.
 */
package unnamed;

/**
 * Thrown when the server rejects the auth token or no account is ready to fetch one. It is not an
 * {@link java.io.IOException}, so callers that catch network errors still let it through.
 */
public final class AuthException extends Exception {

  public AuthException() {
    super("Authentication failed");
  }
}
