package unnamed;

/**
 * A message that travels as a Serializable; readable name of {@link mj}.
 */
public interface SerializableMessage extends MessageLite2, java.io.Serializable {
}
