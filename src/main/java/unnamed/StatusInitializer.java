package unnamed;

/**
 * Instantiated only from the Status2 static block; it has no members.
 */
final class StatusInitializer {
}
