package unnamed;

/**
 * Readable name of the builder role {@link lT}.
 */
public interface Message2 extends lT {
}
