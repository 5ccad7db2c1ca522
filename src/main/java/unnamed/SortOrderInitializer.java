package unnamed;

/**
 * Instantiated only from the SortOrder static block; it has no members.
 */
final class SortOrderInitializer {
}
