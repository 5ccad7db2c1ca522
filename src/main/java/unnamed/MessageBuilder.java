package unnamed;

/**
 * Readable name of the builder role {@link lT}.
 */
public interface MessageBuilder extends lT {
}
