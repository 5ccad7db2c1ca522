/*
 * Declares an empty class that StatusCode2's static initializer instantiates once.
 */
package unnamed;

final class StatusCodeInitializer {
}
