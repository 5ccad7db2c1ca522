package unnamed;

/**
 * Instantiated only from the Visibility static block; it has no members.
 */
final class VisibilityInitializer
{
}
