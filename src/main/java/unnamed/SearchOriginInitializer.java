package unnamed;

/**
 * Instantiated only from the SearchOrigin static block; it has no members.
 */
final class SearchOriginInitializer {
}
