package unnamed;

/**
 * Marks a message or builder that exposes its fields.
 */
public interface ml extends MessageLite {
}
