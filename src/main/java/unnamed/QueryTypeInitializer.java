package unnamed;

/**
 * Instantiated only from the QueryType static block; it has no members.
 */
final class QueryTypeInitializer {
}
