/*
 * Adds a second abstract level over GeneratedMessage and only forwards both constructors.
 */
package unnamed;

/**
 * Readable name of the message base {@link mb}.
 */
public abstract class GeneratedMessageLite extends GeneratedMessage {
  protected GeneratedMessageLite() {
  }

  protected GeneratedMessageLite(byte unused) {
    super(unused);
  }
}
