/*
 * Empty marker class; its only use here is one instance created in ResponseStatus's static
 * initializer.
 */
package unnamed;

final class EnumInitHelper {
}
