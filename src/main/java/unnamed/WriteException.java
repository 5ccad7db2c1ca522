package unnamed;

/**
 * Readable name of {@link lZ}.
 */
public class WriteException extends lZ {
  public WriteException(String message) {
    super(message);
  }
}
