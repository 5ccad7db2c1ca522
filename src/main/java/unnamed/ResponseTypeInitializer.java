package unnamed;

/**
 * Instantiated only from the ResponseType static block; it has no members.
 */
final class ResponseTypeInitializer {
}
