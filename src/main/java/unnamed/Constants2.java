/*
 * Declares a final class with only a private constructor, so it cannot be instantiated from
 * outside.
 */
package unnamed;

public final class Constants2 {
    private Constants2() {
    }
}
