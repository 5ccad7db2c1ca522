package unnamed;

/**
 * Instantiated only from the SelectType static block; it has no members.
 */
final class SelectTypeInitHelper {
}
