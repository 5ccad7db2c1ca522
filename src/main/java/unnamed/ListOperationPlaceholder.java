package unnamed;

/**
 * Instantiated only from the ListOperation static block; it has no members.
 */
final class ListOperationPlaceholder {
}
