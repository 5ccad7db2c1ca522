package unnamed;

/**
 * Instantiated only from the ItemType static block; it has no members.
 */
final class ItemTypeHelper {
}
