package unnamed;

/**
 * Readable name of the lazy string list {@link mg}.
 */
public interface StringList extends mg {
}
