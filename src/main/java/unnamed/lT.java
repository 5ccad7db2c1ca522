package unnamed;

/**
 * The builder role: a mutable message under construction.
 */
public interface lT extends MessageLite {
}
