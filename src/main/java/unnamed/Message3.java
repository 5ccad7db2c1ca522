package unnamed;

/**
 * Readable name of {@link mj}.
 */
public interface Message3 extends SerializableMessage {
}
