/*
 * Declares an empty final class, which InputKind's static initializer instantiates.
 */
package unnamed;

final class EnumInitHelper2 {
}
