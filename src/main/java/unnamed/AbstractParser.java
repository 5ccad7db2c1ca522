package unnamed;

/**
 * Readable name of the parser base {@link Parser}.
 */
public abstract class AbstractParser<T> extends Parser<T> {
}
