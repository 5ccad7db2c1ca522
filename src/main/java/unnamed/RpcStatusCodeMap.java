package unnamed;

/**
 * Instantiated only from the RpcStatusCode static block; it has no members.
 */
final class RpcStatusCodeMap
{
}
