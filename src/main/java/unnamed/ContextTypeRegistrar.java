package unnamed;

/**
 * Instantiated only from the AudioSource static block; it has no members.
 */
final class ContextTypeRegistrar {
}
