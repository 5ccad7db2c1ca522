package unnamed;

/**
 * Readable name of {@link mj}; every message implements it.
 */
public interface Message extends Message3 {
}
