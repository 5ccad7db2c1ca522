package unnamed;

/**
 * Instantiated only from the ConsentMode static block; it has no members.
 */
final class ConsentModeHelper {
}
