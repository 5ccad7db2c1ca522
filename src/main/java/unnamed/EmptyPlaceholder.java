/*
 * Declares a package-private final class whose body is empty.
 */
package unnamed;

final class EmptyPlaceholder {
}
