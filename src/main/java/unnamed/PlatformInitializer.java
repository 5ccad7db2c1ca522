package unnamed;

/**
 * Instantiated only from the Platform2 static block; it has no members.
 */
final class PlatformInitializer {
}
