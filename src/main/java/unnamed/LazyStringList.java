package unnamed;

/**
 * Readable name of the lazy string list {@link mg}; every such list is one.
 */
public interface LazyStringList extends StringList {
}
