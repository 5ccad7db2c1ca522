/*
 * An empty package-private final class, instantiated once when ErrorCode2 initializes.
 */
package unnamed;

final class ErrorCodeInitializer {
}
