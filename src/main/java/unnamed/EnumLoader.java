/*
 * Declares an empty, package-private final class that has no members.
 */
package unnamed;

final class EnumLoader {
}
