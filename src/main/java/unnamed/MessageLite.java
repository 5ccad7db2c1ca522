package unnamed;

/**
 * Top of the protobuf runtime's message and builder types: messages and builders are both
 * handed around under this name.
 */
public interface MessageLite {
}
