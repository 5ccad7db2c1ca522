package unnamed;

/**
 * Readable name of {@link ml}.
 */
public interface MessageLiteOrBuilder extends MessageOrBuilder {
}
