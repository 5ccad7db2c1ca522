package unnamed;

/**
 * Instantiated only from the Status static block; it has no members.
 */
final class StatusHelper {
}
