package unnamed;

/**
 * Readable name of {@link ml}.
 */
public interface MessageOrBuilder extends ml {
}
