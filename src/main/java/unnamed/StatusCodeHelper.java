package unnamed;

/**
 * Instantiated only from the StatusCode3 static block; it has no members.
 */
final class StatusCodeHelper {
}
