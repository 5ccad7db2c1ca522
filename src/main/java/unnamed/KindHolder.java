/*
 * Empty class with no state and only a no-argument constructor; ItemKind's static initializer
 * creates one instance.
 */
package unnamed;

final class KindHolder {
    KindHolder() {
    }
}
