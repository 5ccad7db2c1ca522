package unnamed;

/**
 * Instantiated only from the Platform static block; it has no members.
 */
final class PlatformMap
{
}
