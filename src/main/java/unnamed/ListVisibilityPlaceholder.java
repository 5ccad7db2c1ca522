package unnamed;

/**
 * Instantiated only from the ListVisibility static block; it has no members.
 */
final class ListVisibilityPlaceholder {
}
