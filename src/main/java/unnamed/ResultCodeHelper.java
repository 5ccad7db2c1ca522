package unnamed;

/**
 * Instantiated only from the ResultCode static block; it has no members.
 */
final class ResultCodeHelper
{
}
