package unnamed;

/**
 * Instantiated only from the BuildStatus static block; it has no members.
 */
final class BuildStatusValueMap {
}
